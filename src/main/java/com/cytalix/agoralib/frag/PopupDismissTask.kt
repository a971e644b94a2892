/*
 * Suspends five seconds, then dismisses the fragment's guide popup if one exists.
 */
package com.cytalix.agoralib.frag

import kotlinx.coroutines.delay

class PopupDismissTask(private val fragment: DLopFragment) {
    suspend fun dismissAfterDelay() {
        delay(5000L)
        fragment.guidePopup?.dismiss()
    }
}
