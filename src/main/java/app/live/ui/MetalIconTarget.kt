package app.live.ui

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.SizeUtils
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
        val maxWidth = SizeUtils.dp2px(54f)
        // Height is fitted to SizeUtils.dp2px(14f) with the aspect ratio kept. If SizeUtils.dp2px(14f) were 14 and
        // SizeUtils.dp2px(54f) were 54, a 100x20 source would scale by 0.7 to 70x14, and the width cap would
        // shrink it to about 54x10.
        val scale = SizeUtils.dp2px(14f).toFloat() / sourceH.toFloat()
        var targetW = (sourceW * scale).toInt()
        var targetH = (sourceH * scale).toInt()
        if (targetW >= maxWidth) {
            val widthRatio = maxWidth.toFloat() / targetW.toFloat()
            targetW = (targetW * widthRatio).toInt()
            targetH = (targetH * widthRatio).toInt()
        }
        // Bounds are set before the drawable is attached, and the view is made SizeUtils.dp2px(15f) taller
        // than the image.
        drawable.setBounds(0, 0, targetW, targetH)
        val parentHeight = targetH + SizeUtils.dp2px(15f)
        fragment.binding.ivMetal.apply {
            layoutParams = layoutParams.apply {
                width = targetW
                height = parentHeight
            }
        }
        fragment.binding.ivMetal.setImageDrawable(drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Without a placeholder, the view falls back to a SizeUtils.dp2px(24f) square plus the same extra
        // height.
        val sourceW = placeholder?.intrinsicWidth ?: SizeUtils.dp2px(24f)
        val sourceH = placeholder?.intrinsicHeight ?: SizeUtils.dp2px(24f)
        val parentHeight = sourceH + SizeUtils.dp2px(15f)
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
        val sourceW = errorDrawable?.intrinsicWidth ?: SizeUtils.dp2px(24f)
        val sourceH = errorDrawable?.intrinsicHeight ?: SizeUtils.dp2px(24f)
        val parentHeight = sourceH + SizeUtils.dp2px(15f)
        fragment.binding.ivMetal.apply {
            layoutParams = layoutParams.apply {
                width = sourceW
                height = parentHeight
            }
        }
        fragment.binding.ivMetal.setImageDrawable(errorDrawable)
    }
}
