/*
 * Click listener that acts on one of five targets, chosen by kind. It shows the SVIP subscription
 * on an XQFragment, clicks a video player's start icon, confirms a GyConfirmDialog, closes a
 * DLFragment hunt window, or starts cover-video playback.
 */
package app.callbacks

import android.view.View
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.imlib.utils.SingleClickPauseVideoPlayer
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.dialog.GyConfirmDialog
import com.dradabex.moment_lib.widget.SampleCoverVideo

class MultiActionClickListener3(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> XQFragment.showSvipSubscription(target as XQFragment)
            1 -> (target as SingleClickPauseVideoPlayer).clickStartIcon()
            2 -> {
                val dialog = target as GyConfirmDialog
                // The dialog is dismissed before its positive listener runs, and the listener
                // receives the clicked view. If the listener is null, the dialog only closes.
                dialog.dismiss()
                dialog.positiveListener?.onClick(v)
            }

            3 -> DLFragment.closeHuntWindow(target as DLFragment)
            else -> (target as SampleCoverVideo).startPlayLogic()
        }
    }
}
