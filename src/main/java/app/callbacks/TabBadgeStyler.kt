package app.callbacks

import android.view.Gravity
import com.blankj.utilcode.util.SizeUtils
import badge.BadgeParams

class TabBadgeStyler : (BadgeParams) -> Unit {
    override fun invoke(p1: BadgeParams) {
        with(p1) {
            text = null
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            size = SizeUtils.dp2px(3.5f)
            // The values are negated, so start and end share one margin and top and bottom
            // another.
            val count = -SizeUtils.dp2px(2f)
            val top = -SizeUtils.dp2px(3f)
            marginStart = count
            marginEnd = count
            marginTop = top
            marginBottom = top
        }
    }

    companion object {
        /**
         * The styler holds no state, so a single instance is reused.
         */
        val BADGE_STYLE = TabBadgeStyler()
    }
}
