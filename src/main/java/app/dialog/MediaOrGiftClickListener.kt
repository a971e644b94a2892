/*
 * Handles two clicks by kind. Kind 0 loads a banner into the send-gift dialog from the string
 * payload. Any other kind works the moment video: it goes fullscreen while the video plays and
 * starts playback otherwise.
 */
package app.dialog

import android.view.View
import com.cytalix.uselib.dialog.SendGiftDialog
import com.dradabex.moment_lib.databinding.FragMomentDetailsBinding
import com.dradabex.moment_lib.frag.MomentDetailsFrag

class MediaOrGiftClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as SendGiftDialog
                // The payload must be a String for this kind, otherwise the cast throws.
                dialog.loadBanner(payload as String)
            }
            else -> {
                val binding = target as FragMomentDetailsBinding
                // The payload must be the fragment that owns this binding, and its context may be
                // null if it has been detached.
                val frag = payload as MomentDetailsFrag
                // isInPlayingState decides whether startWindowFullscreen or startPlayLogic runs. frag.context is read at click time.
                if (binding.video.isInPlayingState) {
                    binding.video.startWindowFullscreen(frag.context, false, true)
                } else {
                    binding.video.startPlayLogic()
                }
            }
        }
    }
}
