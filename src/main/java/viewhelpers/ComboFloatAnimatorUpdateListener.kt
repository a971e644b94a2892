/*
 * Moves an image upward on a sine-shaped sideways path as the animated float grows, fading it over
 * the later part.
 */
package viewhelpers

import android.animation.ValueAnimator
import android.widget.ImageView
import kotlin.math.sin

class ComboFloatAnimatorUpdateListener(
    private val f: Float,
    private val h: Int,
    private val imageView: ImageView,
    private val moveRatio: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val newValue = animation.getAnimatedValue() as Float //系数 临界点后  开始倒退
        // The sideways offset is sin(pi·value)·f, e.g. 0.5 gives f and 0.25 gives about 0.71·f,
        // and it is then scaled by moveRatio.
        val x = sin(Math.PI * 1 * newValue).toFloat() * f
        val y = h * newValue
        imageView.setTranslationX((x * moveRatio))
        imageView.setTranslationY(-y) //y的负向移动  属于从下往上移动
        //开始设置透明度渐变
        if (newValue > 0.5) {
            // Above 0.5, alpha is 1 - value, e.g. 0.75 gives 0.25.
            imageView.setAlpha(1 - newValue)
        } else {
            imageView.setAlpha(1f)
        }
    }
}
