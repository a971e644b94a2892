/*
 * Closes the image/video viewer, submits the star rating dialog, opens the notice page from the
 * moments screen, or fires the fast gift in the multi-beam room, according to mode. Each branch
 * casts target to its own type, so the mode decides what the caller must pass.
 */
package app.listeners

import android.view.View
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.imlib.frag.ImageVideoViewerDialogFragment
import com.cytalix.uselib.databinding.DialogGiveMeFiveBinding
import com.cytalix.uselib.dialog.StarDialog
import com.dradabex.moment_lib.databinding.FragmentMomentBinding
import com.dradabex.moment_lib.frag.MomentFragment
import com.dradabex.moment_lib.frag.NotifyFragment
import app.analytics.EventTracker2

/**
 * Click listener whose action is chosen by an integer mode and applied to the given target.
 */
class MultiActionClickListener2(
    val target: Any, val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (target as ImageVideoViewerDialogFragment).pop()
            }

            1 -> {
                val dialog = target as StarDialog
                val binding = dialog.viewBinding as DialogGiveMeFiveBinding
                val content = binding.edContent.text.toString()
                // The text is read before the dialog is dismissed, and it is passed as typed, even
                // when empty.
                dialog.onSubmit.invoke(content)
                dialog.dismiss()
            }

            2 -> {
                val fragment = target as MomentFragment
                val binding = fragment.getBinding() as FragmentMomentBinding
                // The notice count badge is hidden before the notice page is opened.
                binding.vNumMoment.visibility = View.GONE
                // Casting null selects the trackEvent overload that takes a JSONObject, so the
                // event is sent with no parameters.
                EventTracker2.trackEvent("click_notice", null as org.json.JSONObject?)
                fragment.startActRootFragment(NotifyFragment())
            }

            else -> {
                val fragment = target as LiMeMultiOpFragment
                fragment.handleFastGift(false)
                EventTracker2.trackParameterEvent(
                    "fast_gift_button_click", "multi-beam", "from"
                )
            }
        }
    }
}
