package app.lime

import app.live.ui2.VideoRoomView
import com.cytalix.uselib.bianjava.PP_GiftConfigData

/**
 * The single-host room as its operation layer sees it: the layer registers itself (videoOpView,
 * the delegate's secondary room view) and sends its gifts through LiMeVideoDelegate.
 */
object LiMeVideoManager {

    var videoOpView: VideoRoomView?
        get() = LiMeVideoDelegate.secondaryRoomCallback
        set(value) {
            LiMeVideoDelegate.secondaryRoomCallback = value
        }

    /**
     * Sends count of gift to the room's host. isCombo marks a tap of a running combo, whose id is
     * its start time (comboStartTime); isWishGift a tap on the wish gift; isAll a gift to all. A
     * light-up gift (isLightUp) goes out as a single gift like the others.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendGift(
        gift: PP_GiftConfigData,
        count: Int,
        isCombo: Boolean = false,
        giftFrom: String = "",
        isWishGift: Boolean = false,
        isAll: Boolean = false,
        isLightUp: Boolean = false,
        comboStartTime: Long = 0L
    ) {
        LiMeVideoDelegate.sendGift(
            gift, count,
            isBackpackGift = false,
            isGiftAllActive = isAll,
            giftFrom = giftFrom,
            isAnimation = isWishGift,
            isContinueBuy = isCombo,
            comboId = comboStartTime
        )
    }

    /** Forgets the room's combo state and the registered layer (the room is being left). */
    fun release() {
        LiMeVideoDelegate.lastGiftId = 0
        LiMeVideoDelegate.comboCount = 0
        LiMeVideoDelegate.lastComboId = 0L
        videoOpView = null
    }
}
