package com.cytalix.uselib.bianjava

class SwitchPremiumEntity : TopData() {
    var roomId = 0
    var hostAccountId = 0
    var isPremiumRoom = false
    var accountIdsWithEntryTicket: List<Int>? = null
}
