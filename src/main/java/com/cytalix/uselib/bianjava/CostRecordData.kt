package com.cytalix.uselib.bianjava

class CostRecordData : TopData() {
    var costType = 0
    var costTime = 0L
    var giftCost = 0
    var callCost = 0
    var bossCost = 0
    var chatCost = 0
    var premiumLiveCost = 0
    var callDuration = 0
    var objAvatar: String? = null
    var objName: String? = null

    /** The account the cost was spent on (the host called or sent a gift). */
    var objAccountId = 0
    var generalDesc: String? = null
    var generalValue = 0

    /** The row is expanded in the list. */
    var isOpen = false
}
