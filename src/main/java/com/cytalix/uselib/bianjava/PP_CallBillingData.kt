package com.cytalix.uselib.bianjava

/** Billing push of a one-to-one call: level progress and diamonds left. */
class PP_CallBillingData : TopData() {
    var userLevel = 0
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
