package com.cytalix.agoralib.frag

import app.viewmodel.call.DLEndFragmentVM
import app.viewmodel.call.getPriceFastGiftConfig
import androidx.lifecycle.viewModelScope
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.launch

/**
 * Loads the anchor's quick-gift config for the call page into fastGiftConfig; failures leave it
 * unchanged and show no toast.
 */
fun DLEndFragmentVM.getFastGiftConfig(anchorId: Int) {
    launchRequest(
        block = { getPriceFastGiftConfig(anchorId) },
        success = { fastGiftConfig.setValue(it) },
        showErrorToast = false
    )
}

/** Sends the tags the user picked for a liked call; failures are ignored. */
fun DLEndFragmentVM.addCommentUpTag(anchorId: Int, tags: List<Int>) {
    viewModelScope.launch { app.viewmodel.call.addCommentUpTag(anchorId, tags) }
}

/** Sends the tags the user picked for a disliked call; failures are ignored. */
fun DLEndFragmentVM.addCommentDownTag(anchorId: Int, tags: List<Int>) {
    viewModelScope.launch { app.viewmodel.call.addCommentDownTag(anchorId, tags) }
}

/** Rates the call in [roomId] with [anchorId]: commentType 1 liked, 2 disliked; failures are ignored. */
fun DLEndFragmentVM.userComment(roomId: Int, anchorId: Int, commentType: Int) {
    viewModelScope.launch {
        runCatching { PP_NetManager.getApi().userComment(roomId = roomId, anchorId = anchorId, commentType = commentType) }
    }
}
