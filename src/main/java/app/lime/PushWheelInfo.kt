package app.lime

import com.cytalix.uselib.bianjava.WheelInfo

/**
 * Dropped silently when no secondary room callback is set.
 */
private fun pushWheelInfo(info: WheelInfo) {
    LiMeVideoDelegate.secondaryRoomCallback?.showWheel(info)
}
