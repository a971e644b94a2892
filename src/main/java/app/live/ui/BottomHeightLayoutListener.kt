package app.live.ui

import android.view.View
import android.view.ViewTreeObserver
import common.AccountManager
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiBinding
import com.quadaria.lime_lib.frag.LiMeMultiFragment
import event.bus.EventBusHelper
import event.bus.EventMessage
import logging.Logger

/**
 * Measures the space below the mic list once laid out and posts it as ROOM_BOTTOM_LEFT_HEIGHT.
 */
internal class BottomHeightLayoutListener(
    private val view: View,
    private val fragment: LiMeMultiFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var measured = false

    override fun onGlobalLayout() {
        // Global layout fires on every layout pass; removing the listener first makes the
        // measurement run once. The removal misses when the view has left the window it was
        // registered on (the observer it sits on is then not view's), so the flag keeps it once.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (measured) return
        measured = true
        val location = IntArray(2)
        val binding = fragment.getBinding() as FragmentLiMeMultiBinding
        if (binding.rcMic != null) {
            binding.rcMic.getLocationOnScreen(location)
            val rcHeight = binding.rcMic.height
            val deviceHeight = AccountManager.screenHeight()
            // Example: screen 2400, list top at 600, list height 800, giving 2400 - (800 + 600) =
            // 1000 pixels left below it.
            val bottomLeftHeight = deviceHeight - (rcHeight + location[1])
            fragment.getLogTag()
            Logger.log("initBottomHeight-- bottomLeftHeight=$bottomLeftHeight")
            EventBusHelper.post(EventMessage("ROOM_BOTTOM_LEFT_HEIGHT", bottomLeftHeight))
        }
    }
}
