/*
 * Shows the user info dialog from the image/video viewer, posts a detail-picture event on the
 * event bus, or starts the ripple animation in the multi-beam fragment, according to mode. The
 * owner fragment is used only in mode 0 and in the else branch.
 */
package app.listeners

import android.view.View
import base.BaseBindingFragment
import event.bus.EventBusHelper
import event.bus.EventMessage
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiOpBinding
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.imlib.frag.ImageVideoViewerDialogFragment

/**
 * Click listener for viewer, detail picture and ripple actions.
 */
class ViewerActionClickListener(val owner: BaseBindingFragment<*>, val mode: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {

            0 -> {
                (owner as ImageVideoViewerDialogFragment).showUserInfoDialog()
            }

            1 -> {
                EventBusHelper.post(EventMessage("EVENT_CLICK_DETAIL_PIC"))
            }

            else -> {
                val fragment = owner as LiMeMultiOpFragment
                val binding = fragment.getBinding() as FragmentLiMeMultiOpBinding
                val rippleView = binding.rippleView
                // The ripple starts only while isAnimating is false. This branch sets the flag but
                // never clears it, so repeated taps do not restart the animator.
                if (!rippleView.isAnimating) {
                    rippleView.visibility = View.VISIBLE
                    rippleView.animator.start()
                    rippleView.isAnimating = true
                }
            }
        }
    }

}
