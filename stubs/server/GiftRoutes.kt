// Stands in for the app's server: sending gifts and unlocking hosts' paid messages, paid with the sender's coins, and
// the gifts a user holds in the gift panel's bag (a chat's gift sent from the bag is taken from it).
package server

import com.google.gson.Gson
import jm.NetProperty

/**
 * A gift is priced from the stand-in's catalogue (addGift); the sender pays price x count from its coins, or is
 * refused with "not enough coins" (-25). What was sent goes to the receiver's gift records (ranks, gift wall).
 */
fun giftRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store

    /**
     * Sends the gift and records it: in a chat (15), on the record of the call in roomId, or in a live room (7); a gift
     * [fromBag] is taken from the sender's bag instead of paid.
     */
    fun send(call: Call, count: Int?, costType: Int, fromBag: Boolean = false): Reply {
        val me = store.me(call)
        val to = store.account(call.needInt("anchorId"))
        val gift = store.lists.catalogue[call.needInt("giftId")] ?: throw Fail(Codes.BAD_REQUEST, "no such gift")
        val cost = gift.price * (count ?: 1)
        if (fromBag) me.takeFromBag(gift.id, count ?: 1) else me.spend(cost)
        store.lists.gifts.add(GiftRecord(me.accountId, to.accountId, cost.toLong(), System.currentTimeMillis(), gift.id))
        val inCall = store.callStore.calls.lastOrNull { it.roomId == call.int("roomId") && it.caller == me.accountId }?.costRecord
        when {
            fromBag -> {} // nothing paid, nothing to record as spent
            costType == 1 && inCall != null -> inCall["giftCost"] = (inCall["giftCost"] as Int) + cost
            costType == 15 -> recordCost(me, 15, to, "generalValue" to cost)
            else -> recordCost(me, costType, to, "giftCost" to cost)
        }
        return ok(mapOf("diamond" to me.coins, "leftDiamond" to me.coins, "giftId" to gift.id))
    }

    return mapOf(
        NetProperty.PRIVATE_SEND_GIFT to { call -> send(call, call.int("count"), 15, call.str("isClickBagGift") == "true") },
        // A gift to the host of a call.
        NetProperty.URL_ROOMV2_USER_SEND_GIFT_V2 to { call -> send(call, call.int("giftCount"), 1) },
        // A gift to an anchor of a multi-host live room.
        NetProperty.VOICE_USER_SEND_GIFT_V2 to { call -> send(call, call.int("giftCount"), 7) },
        // The call page's quick gifts: the catalogue's, in order.
        NetProperty.GET_PRIVATE_FAST_GIFT_CONFIG to { _ ->
            ok(mapOf("recommendGifts" to store.lists.catalogue.values.map { it.config() },
                "settingGifts" to emptyList<Any>()))
        },
        // The gift panel's bag: the gifts the user holds (addBagGift), with the seconds they still last.
        NetProperty.GET_BAG_GIFTS to { call ->
            val me = store.me(call)
            val now = System.currentTimeMillis()
            ok(me.bag.values.filter { it.count > 0 && it.until > now }.map {
                mapOf("giftCount" to it.count, "leftTime" to (it.until - now) / 1000, "gift" to store.lists.catalogue.getValue(it.giftId).config())
            })
        },
        // Unlocking a host's paid message (addPaidMessage): the viewer sends its gift, paid in coins and recorded for
        // the host, and gets its media; a message the viewer unlocked before costs nothing again.
        NetProperty.URL_MEDIAMESSAGE_UNLOCK_MEDIA to { call ->
            val me = store.me(call)
            val paid = store.paidMessages[call.needInt("messageId")] ?: throw Fail(Codes.BAD_REQUEST, "no such message")
            val gift = store.lists.catalogue[paid.giftId] ?: throw Fail(Codes.BAD_REQUEST, "no such gift")
            if (me.accountId !in paid.unlockedBy) {
                me.spend(gift.price)
                store.lists.gifts.add(GiftRecord(me.accountId, paid.hostId, gift.price.toLong(), System.currentTimeMillis(), gift.id))
                paid.unlockedBy.add(me.accountId)
                recordCost(me, 16, store.accounts[paid.hostId], "generalValue" to gift.price)
            }
            ok(paidMessage(paid, gift, unlocked = true))
        },
    )
}

/** [count] of the catalogue's gift [giftId] in a bag, until the time [until] (ms). */
class BagGift(val giftId: Int, var count: Int, val until: Long)

/** Takes [count] of [giftId] from the bag, or refuses with "not enough gifts" (-241) and takes none. */
private fun Account.takeFromBag(giftId: Int, count: Int) {
    val held = bag[giftId]?.takeIf { it.until > System.currentTimeMillis() }
    if (held == null || held.count < count) throw Fail(-241, "Not enough gifts.")
    held.count -= count
}

/** Puts [count] of the catalogue's gift [giftId] in [accountId]'s bag for [seconds], as a reward would. */
fun StandInServer.addBagGift(accountId: Int, giftId: Int, count: Int, seconds: Long = 7 * 24 * 3600L) = synchronized(store) {
    store.account(accountId).bag[giftId] = BagGift(giftId, count, System.currentTimeMillis() + seconds * 1000)
}

/** A host's paid message: its [media] (image addresses) show once a viewer sent the gift [giftId]. */
class PaidMessage(val id: Int, val hostId: Int, val giftId: Int, val media: List<String>) {
    val unlockedBy = HashSet<Int>()
}

/** [paid] as PaidMessageEntity; its media addresses only once [unlocked]. */
private fun paidMessage(paid: PaidMessage, gift: Gift, unlocked: Boolean) = mapOf(
    "customMessageId" to paid.id, "isOnlyText" to false, "premiumMessageGiftId" to gift.id,
    "premiumMessageGiftName" to gift.name, "premiumMessageGiftPrice" to gift.price, "premiumMessageGiftUrl" to gift.icon,
    "mediaContent" to paid.media.map { mapOf("mediaType" to 1, "mediaUrl" to if (unlocked) it else null, "isUnLock" to unlocked) },
)

/**
 * Adds a paid message of [hostId] holding [media], unlocked by the catalogue's gift [giftId]; answers what the host's
 * app sends as the IM message's jsonText (type 7), the media still locked.
 */
fun StandInServer.addPaidMessage(hostId: Int, giftId: Int, media: List<String>): String = synchronized(store) {
    val paid = PaidMessage(store.paidMessages.size + 1, hostId, giftId, media)
    store.paidMessages[paid.id] = paid
    Gson().toJson(paidMessage(paid, store.lists.catalogue.getValue(giftId), unlocked = false))
}

/** The catalogue ids of the gifts [hostId] received, oldest first. */
fun StandInServer.giftsTo(hostId: Int): List<Int> = synchronized(store) { store.lists.gifts.filter { it.to == hostId }.map { it.giftId } }
