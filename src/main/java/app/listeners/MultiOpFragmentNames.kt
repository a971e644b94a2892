package app.listeners

import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/** The fast-gift button: sends the room's lovely gift to the host (fromCombo false starts a combo). */
fun LiMeMultiOpFragment.handleFastGift(fromCombo: Boolean) = sendQuickGift(fromCombo)

/** The activity the dialog was opened from (a Dialog built on an activity keeps it as owner). */
val com.cytalix.uilib.dialog.VideoLikeDialog.activity: android.app.Activity?
    get() = ownerActivity
