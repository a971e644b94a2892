package app.events.buffer

import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData

/** The gift panels of the last video room joined with a non-empty list; the gift dialog opens on them. */
object RoomGiftCache {
    @JvmField
    val gifts = ArrayList<RoomGiftConfigsData>()
}
