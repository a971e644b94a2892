/*
 * When the away item's animation ends, drops its binding from the view's animators and removes its
 * root; cancel needs no handling because Animator calls onAnimationEnd after a cancel as well.
 */
package app.danmu.listener

import android.animation.Animator
import com.quadaria.lime_lib.databinding.LayoutDanmuAwayBinding
import com.quadaria.lime_lib.widget.danmu.DanmuView

class DanmuAwayAnimListener(val danmuView: DanmuView, val binding: LayoutDanmuAwayBinding) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        danmuView.animators.remove(binding)
        danmuView.removeView(binding.root)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
