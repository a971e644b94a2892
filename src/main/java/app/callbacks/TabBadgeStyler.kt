/*
 * Styles a tab badge as a small circle with no text. The circle has a 3.5 dp radius, sits at the
 * end and is centred vertically. Its paddings are negative: 2 dp horizontally and 3 dp vertically.
 */
package app.callbacks

import android.view.Gravity
import com.blankj.utilcode.util.SizeUtils
import com.angcyo.tablayout.TabBadgeConfig

class TabBadgeStyler : (TabBadgeConfig) -> Unit {
    override fun invoke(p1: TabBadgeConfig) {
        with(p1) {
            badgeText = null
            badgeGravity = Gravity.END or Gravity.CENTER_VERTICAL
            badgeCircleRadius = SizeUtils.dp2px(3.5f)
            val count = -SizeUtils.dp2px(2f)
            val top = -SizeUtils.dp2px(3f)
            badgePaddingLeft = count
            badgePaddingRight = count
            badgePaddingTop = top
            badgePaddingBottom = top
        }
    }

    companion object {
        /**
         * A single shared instance is enough, because invoke keeps no state and only writes to the
         * config it is given.
         */
        val BADGE_STYLE = TabBadgeStyler()
    }
}
