package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

/** Billing push for the boss seat of a multi room: level progress and diamonds left. */
class LiMeMultiBossBillingMsg : TopData() {
    var userLevel = 0
    var currentLevel = 0
    var currentLevelExp = 0
    var currentAreaId = 0
    var currentUserExp = 0
    var nextLevel = 0
    var nextLevelExp = 0
    var levelUpExp = 0
    var levelUpExpPercent = 0
    var isLevelUp = false
    var leftDiamond = 0
}
