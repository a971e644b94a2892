// Stands in for the app's server: sending gifts, paid with the sender's coins.
package server

import jm.NetProperty

/**
 * A gift is priced from the stand-in's catalogue (addGift); the sender pays price x count from its coins, or is
 * refused with "not enough coins" (-25). What was sent goes to the receiver's gift records (ranks, gift wall).
 */
fun giftRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    return mapOf(
        NetProperty.PRIVATE_SEND_GIFT to { call ->
            val me = store.me(call)
            val to = store.account(call.needInt("anchorId"))
            val gift = store.lists.catalogue[call.needInt("giftId")] ?: throw Fail(Codes.BAD_REQUEST, "no such gift")
            val cost = gift.price * (call.int("count") ?: 1)
            if (me.coins < cost) throw Fail(Codes.NOT_ENOUGH_COINS, "Not enough coins.")
            me.coins -= cost
            store.lists.gifts.add(GiftRecord(me.accountId, to.accountId, cost.toLong(), System.currentTimeMillis(), gift.id))
            ok(mapOf("diamond" to me.coins, "giftId" to gift.id))
        },
    )
}
