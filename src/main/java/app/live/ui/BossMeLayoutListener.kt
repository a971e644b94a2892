/*
 * Measures rcBossMe after layout and hands its bottom distances to PkManager before calling the
 * gift callback. An exception during a pass is swallowed and the listener stays registered for the
 * next pass.
 */
package app.live.ui

import android.view.ViewTreeObserver
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoBinding
import com.quadaria.lime_lib.frag.LiMeVideoFragment
import app.base.ScreenUtils
import app.lime.PkManager
import app.lime.LiMeVideoDelegate

/** Once rcBossMe has a height, stores its distances from the screen bottom, stops listening
 *  and notifies the gift callback. */
fun BossMeLayoutListener(fragment: LiMeVideoFragment): ViewTreeObserver.OnGlobalLayoutListener =
    object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            try {
                val location = IntArray(2)
                (fragment.requireBinding() as FragmentLiMeVideoBinding).let { binding: FragmentLiMeVideoBinding ->
                    binding.rcBossMe.getLocationOnScreen(location)
                    // A zero height means the view has no size yet; skipping removal lets a later
                    // layout pass retry.
                    if (binding.rcBossMe.height > 0) {
                        PkManager.pkDuration = ScreenUtils.screenHeight() - location[1]
                        // Example: screen height 2000, view top at 1500 and height 200 give
                        // pkDuration 500 (to the top edge) and pkRound 300 (to the bottom edge).
                        PkManager.pkRound =
                            ScreenUtils.screenHeight() - location[1] - binding.rcBossMe.height;
                        binding.rcBossMe.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        (LiMeVideoDelegate.giftCallback)?.onVideoStart()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
