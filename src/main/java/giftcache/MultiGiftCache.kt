package giftcache

import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData

/** The gift tabs of the current multi-beam room, as the room data last gave them. */
object MultiGiftCache {
    @JvmField
    val gifts = ArrayList<RoomGiftConfigsData>()
}
