package com.quadaria.lime_lib.dialog

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lime.MultiBeamDelegate
import app.usecase.block.BlockUserCase
import app.usecase.block.FollowUserCase
import com.cytalix.uselib.bianjava.BlockAction
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import kotlinx.coroutines.launch

/** followAction with its two flags named as the dialogs pass them (toast the result, handle it in the dialog). */
fun FollowUserCase.followAction(followChange: com.cytalix.uselib.bianjava.FollowChange, toastMessage: Boolean, dealInDialog: Boolean) =
    followAction(followChange, toastMessage, dealInDialog)

/** Collects block/unblock actions while lifecycleOwner lives (app.usecase.block.collectBlockAction). */
fun BlockUserCase.collectBlockAction(lifecycleOwner: LifecycleOwner, action: suspend (BlockAction) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        app.usecase.block.collectBlockAction(lifecycleOwner, action)
    }
}

/** The anchors on the seats of the open multi room (copies), null without a room. */
val MultiBeamDelegate.anchorList: List<LiMeMultiAnchor>? get() = micAnchors()
