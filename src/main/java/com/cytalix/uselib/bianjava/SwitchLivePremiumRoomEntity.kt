package com.cytalix.uselib.bianjava

class SwitchLivePremiumRoomEntity : TopData() {
    var roomId = 0
    var hostAccountId = 0
    var isPremiumRoom = false
    var accountIdsWithEntryTicket: List<Int>? = null

    /** The premium room's ticket: the gift to send, its icon and its price. */
    var premiumGiftId = 0
    var premiumGiftIcon: String? = null
    var premiumGiftPrice = 0
}
