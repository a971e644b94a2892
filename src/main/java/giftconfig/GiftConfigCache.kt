package giftconfig

import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog

/** The room's gift panel configs, the ones the room gift dialog shows (shared by every instance of it). */
object GiftConfigCache {
    @JvmStatic
    val roomGiftConfigs: ArrayList<RoomGiftConfigsData>
        get() = UnityRoomGiftNewDialog.roomGiftConfigs
}
