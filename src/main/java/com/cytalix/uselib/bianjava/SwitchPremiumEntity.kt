/*
 * Holds a room's premium state: the host, whether the room is premium, the account ids that hold a
 * ticket, and the ticket gift with whether it was bought. The secondary constructor lets a caller
 * build the state locally.
 */
package com.cytalix.uselib.bianjava

class SwitchPremiumEntity() : TopData() {
    var roomId = 0
    var hostAccountId = 0
    var isPremiumRoom = false
    var accountIdsWithEntryTicket: List<Int>? = null

    /** Whether the user may join the premium room, the ticket's gift, and whether it is bought. */
    var canJoinPremiumLive = false
    var premiumGiftId = 0
    var premiumGiftIcon: String = ""
    var premiumGiftPrice = 0
    var buyEntryTicket = false
    var isMysteriousMan = false

    /**
     * Sets eight fields, while hostAccountId stays 0 and accountIdsWithEntryTicket stays null, so
     * readers of an object built here must handle those defaults.
     */
    constructor(
        roomId: Int,
        isPremiumRoom: Boolean,
        canJoinPremiumLive: Boolean,
        premiumGiftId: Int,
        premiumGiftIcon: String,
        premiumGiftPrice: Int,
        buyEntryTicket: Boolean,
        isMysteriousMan: Boolean
    ) : this() {
        this.roomId = roomId
        this.isPremiumRoom = isPremiumRoom
        this.canJoinPremiumLive = canJoinPremiumLive
        this.premiumGiftId = premiumGiftId
        this.premiumGiftIcon = premiumGiftIcon
        this.premiumGiftPrice = premiumGiftPrice
        this.buyEntryTicket = buyEntryTicket
        this.isMysteriousMan = isMysteriousMan
    }
}
