package app.live.ui

import app.callbacks.ViewClickHandler
import com.akexorcist.roundcornerprogressbar.a_2
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.LiMeVideoFollowDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

/**
 * Coroutine body for the follow dialog timer.
 * Waits 60 seconds, then if not minimized, shows the follow dialog.
 */
internal suspend fun showFollowAfterDelay(fragment: LiMeVideoOpFragment) {
    kotlinx.coroutines.delay(60000L)
    // When minimized at the 60 s mark nothing is shown and the timer does not retry.
    if (!LiMeDelegate.isMinimize) {
        // Any earlier follow dialog is dismissed first, so only one is shown at a time.
        LiMeDelegate.dialogManager.dismissDialog(fragment.followDialog)
        val followDialog = LiMeVideoFollowDialog(
            fragment.requireContext(),
            fragment.videoData,
            a_2(fragment, 4),
            ViewClickHandler(fragment, 5)
        )
        // The reference is stored before showing, so a later call can dismiss this dialog.
        fragment.followDialog = followDialog
        LiMeDelegate.dialogManager.showDialog(followDialog, false)
    }
}
