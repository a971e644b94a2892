package app.viewmodel

import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialogV2

/** The user card's report action under the name ListObserver sets it by (its onPersonUpdated). */
var LiMeUserInfoDialogV2.callback: ((LiMeAudiencePersonData) -> Unit)?
    get() = onPersonUpdated
    set(value) {
        onPersonUpdated = value
    }
