package app.download

import com.cytalix.uselib.bianjava.PP_GiftConfigData

/**
 * The gift look-ups of GiftConfigLookup.kt gathered under one object, as the live-room code calls
 * them: getGift finds a video-room gift (main list, then the replaced gifts).
 */
object GiftConfigLookup {
    fun getGift(giftId: Int): PP_GiftConfigData? = findVideoChatGift(giftId)

    fun findVideoChatGift(giftId: Int): PP_GiftConfigData? = app.download.findVideoChatGift(giftId)

    fun findMessageGift(giftId: Int): PP_GiftConfigData? = app.download.findMessageGift(giftId)

    fun findGiftInList(giftId: Int): PP_GiftConfigData? = app.download.findGiftInList(giftId)
}
