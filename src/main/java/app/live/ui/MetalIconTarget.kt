package app.live.ui

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.t_2
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/**
 * Loads at original size so the icon can be scaled here and the size of ivMetal set to match.
 */
class MetalIconTarget(
    private val fragment: LiMeMultiOpFragment
) : CustomTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawable = resource
        val sourceW = drawable.intrinsicWidth
        val sourceH = drawable.intrinsicHeight
        val maxWidth = t_2.a(54)
        // Height is fitted to t_2.a(14) with the aspect ratio kept. If t_2.a(14) were 14 and
        // t_2.a(54) were 54, a 100x20 source would scale by 0.7 to 70x14, and the width cap would
        // shrink it to about 54x10.
        val scale = t_2.a(14).toFloat() / sourceH.toFloat()
        var targetW = (sourceW * scale).toInt()
        var targetH = (sourceH * scale).toInt()
        if (targetW >= maxWidth) {
            val widthRatio = maxWidth.toFloat() / targetW.toFloat()
            targetW = (targetW * widthRatio).toInt()
            targetH = (targetH * widthRatio).toInt()
        }
        // Bounds are set before the drawable is attached, and the view is made t_2.a(15) taller
        // than the image.
        drawable.setBounds(0, 0, targetW, targetH)
        val parentHeight = targetH + t_2.a(15)
        fragment.binding.ivMetal.apply {
            layoutParams = layoutParams.apply {
                width = targetW
                height = parentHeight
            }
        }
        fragment.binding.ivMetal.setImageDrawable(drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Without a placeholder, the view falls back to a t_2.a(24) square plus the same extra
        // height.
        val sourceW = placeholder?.intrinsicWidth ?: t_2.a(24)
        val sourceH = placeholder?.intrinsicHeight ?: t_2.a(24)
        val parentHeight = sourceH + t_2.a(15)
        fragment.binding.ivMetal.apply {
            layoutParams = layoutParams.apply {
                width = sourceW
                height = parentHeight
            }
        }
        fragment.binding.ivMetal.setImageDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        val sourceW = errorDrawable?.intrinsicWidth ?: t_2.a(24)
        val sourceH = errorDrawable?.intrinsicHeight ?: t_2.a(24)
        val parentHeight = sourceH + t_2.a(15)
        fragment.binding.ivMetal.apply {
            layoutParams = layoutParams.apply {
                width = sourceW
                height = parentHeight
            }
        }
        fragment.binding.ivMetal.setImageDrawable(errorDrawable)
    }
}
