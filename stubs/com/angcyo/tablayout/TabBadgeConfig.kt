// Stand-in for angcyo DslTabLayout's TabBadgeConfig (com.angcyo.tablayout), which no registry
// serves: the settings of one tab's badge (null text draws a dot).
package com.angcyo.tablayout

import android.view.Gravity

class TabBadgeConfig {
    var badgeText: String? = null
    var badgeGravity: Int = Gravity.CENTER
    var badgeCircleRadius: Int = 0
    var badgePaddingLeft: Int = 0
    var badgePaddingRight: Int = 0
    var badgePaddingTop: Int = 0
    var badgePaddingBottom: Int = 0
}
