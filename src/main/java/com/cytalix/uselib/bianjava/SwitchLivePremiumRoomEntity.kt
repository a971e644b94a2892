package com.cytalix.uselib.bianjava

class SwitchLivePremiumRoomEntity : TopData() {
    var roomId = 0
    var hostAccountId = 0
    var isPremiumRoom = false
    var accountIdsWithEntryTicket: List<Int>? = null
}
