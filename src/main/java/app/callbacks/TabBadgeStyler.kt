package app.callbacks

import android.view.Gravity
import com.blankj.utilcode.util.t_2
import badge.BadgeParams

class TabBadgeStyler : (BadgeParams) -> Unit {
    override fun invoke(p1: BadgeParams) {
        with(p1) {
            text = null
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            size = t_2.a(3.5f)
            // The values are negated, so start and end share one margin and top and bottom
            // another.
            val count = -t_2.a(2)
            val top = -t_2.a(3)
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
