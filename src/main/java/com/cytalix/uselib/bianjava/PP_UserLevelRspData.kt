/*
 * Holds a user's level state: the current and next level with their exp figures, a progress
 * percent, a gift price, and the SVIP and level-up flags.
 */
package com.cytalix.uselib.bianjava

class PP_UserLevelRspData : TopData() {
    var isLevelUp = false
    var giftPrice = 0
    var isSVip = false
    var currentLevel = 0
    var currentLevelExp = 0
    var currentAreaId = 0
    var currentUserExp = 0
    var nextLevel = 0
    var nextLevelExp = 0
    var levelUpExp = 0
    var levelUpExpPercent = 0
}
