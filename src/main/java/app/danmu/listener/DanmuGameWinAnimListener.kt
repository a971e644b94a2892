/*
 * Tears down a game-win danmu item once its animation ends, removing the binding from the view's
 * animators and its root from the view, while start, cancel and repeat are left empty.
 */
package app.danmu.listener

import android.animation.Animator
import com.quadaria.lime_lib.databinding.LayoutDanmuGameWinBinding
import com.quadaria.lime_lib.widget.danmu.DanmuView

class DanmuGameWinAnimListener(val danmuView: DanmuView, val binding: LayoutDanmuGameWinBinding) : Animator.AnimatorListener {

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
