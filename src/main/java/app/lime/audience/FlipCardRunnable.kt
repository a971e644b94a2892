/*
 * Flips the banner card around its Y axis to alternate between the user and anchor info layouts,
 * repeating every five seconds. Each run builds two 200 ms animators. The flip-out turns the root
 * edge-on, and its end listener swaps which layout is visible. The flip-in then brings the root
 * back to face forward.
 */
package app.lime.audience

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.ui.setGone
import app.ui.setVisible

/**
 * 翻转动画Runnable
 * 用于在用户信息和主播信息之间交替翻转
 */
class FlipCardRunnable(val holder: LiveBannerController.LiveBannerHolder) : Runnable {
    override fun run() {
        // 创建翻转动画
        val flipInAnimator = ObjectAnimator.ofFloat(holder.binding.root, "rotationY", -90f, 0f).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
        }

        // Accelerates from 0 to 90 degrees, so the card is edge-on, and shows nothing, at the
        // moment the content swaps.
        val flipOutAnimator = ObjectAnimator.ofFloat(holder.binding.root, "rotationY", 0f, 90f).apply {
            duration = 200
            interpolator = AccelerateInterpolator()
        }

        // 设置动画监听器
        flipOutAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}

            override fun onAnimationEnd(animation: android.animation.Animator) {
                // 切换显示的内容
                if (holder.binding.layoutUserInfo.visibility == View.VISIBLE) {
                    holder.binding.layoutUserInfo.setGone()
                    holder.binding.layoutAnchorInfo.setVisible()
                } else {
                    holder.binding.layoutUserInfo.setVisible()
                    holder.binding.layoutAnchorInfo.setGone()
                }

                // 开始翻入动画
                holder.binding.root.rotationY = -90f
                flipInAnimator.start()
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {}

            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })

        // 开始翻出动画
        flipOutAnimator.start()

        // 再次调度下次切换
        holder.handler.postDelayed(this, 5000)
    }
}
