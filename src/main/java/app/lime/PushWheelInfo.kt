/*
 * Shows wheel info on the secondary room callback; nothing happens when it is unset.
 */
package app.lime

import com.cytalix.uselib.bianjava.WheelInfo

fun PushWheelInfo(info: WheelInfo) {
    LiMeVideoDelegate.secondaryRoomCallback?.showWheel(info)
}
