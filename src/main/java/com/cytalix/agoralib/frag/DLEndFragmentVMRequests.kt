package com.cytalix.agoralib.frag

import app.viewmodel.call.DLEndFragmentVM
import app.viewmodel.call.getPriceFastGiftConfig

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
