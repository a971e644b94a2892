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
                // The payload must be a String here.
                dialog.loadBanner(payload as String)
            }
            else -> {
                val binding = target as FragMomentDetailsBinding
                val frag = payload as MomentDetailsFrag
                // u() decides whether s0 or F runs. frag.context is read at click time.
                if (binding.video.u()) {
                    binding.video.s0(frag.context, false)
                } else {
                    binding.video.F()
                }
            }
        }
    }
}
