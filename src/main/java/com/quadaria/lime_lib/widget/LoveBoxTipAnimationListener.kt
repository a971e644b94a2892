package com.quadaria.lime_lib.widget

import android.view.animation.Animation
import com.quadaria.lime_lib.databinding.LayoutLoveBoxTipBinding

/** When a love-box tip's animation ends, its view leaves the tips container and the next queued tip is shown. */
class LoveBoxTipAnimationListener(
    private val binding: LayoutLoveBoxTipBinding,
    private val tips: LoveBoxGiftTips
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // Removed on the next frame: a view can't leave its parent while its animation is finishing.
        tips.post {
            tips.removeView(binding.root)
            tips.showNextTip()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
