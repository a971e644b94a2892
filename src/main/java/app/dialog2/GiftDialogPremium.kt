package app.dialog2

import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog

/** Whether the gift panel belongs to a premium room (UnityRoomGiftNewDialog.isPremium). */
internal val UnityRoomGiftNewDialog.premium: Boolean
    get() = isPremium
