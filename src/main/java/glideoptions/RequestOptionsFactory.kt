/*
 * Builds Glide RequestOptions from optional display settings, where a null setting leaves Glide's
 * default in place. Size is overridden only when both width and height are given, after converting
 * them from dp to px. The placeholder is also used as the error image.
 */
package glideoptions

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.request.RequestOptions

object RequestOptionsFactory {
    @JvmStatic
    @Suppress("CheckResult")
    fun buildRequestOptions(
        width: Int?,
        height: Int?,
        placeholder: Int?,
        transformation: BitmapTransformation?,
        centerCrop: Boolean,
        rgb8888: Boolean,
        model: Any?
    ): RequestOptions = RequestOptions().apply {
        if (centerCrop) this.centerCrop()
        if (width != null && height != null) override(SizeUtils.dp2px(width.toFloat()), SizeUtils.dp2px(height.toFloat()))
        if (transformation != null) transform(transformation)
        if (placeholder != null) this.placeholder(placeholder).error(placeholder)
        // ARGB_8888 is used when requested or when a String model contains ".gif", so
        // "a/b.gif?x=1" matches. Every other model decodes as RGB_565 with hardware bitmaps
        // allowed.
        if (rgb8888 || (model is String && model.contains(".gif"))) {
            format(DecodeFormat.PREFER_ARGB_8888)
        } else {
            format(DecodeFormat.PREFER_RGB_565).set(Downsampler.ALLOW_HARDWARE_CONFIG, true)
        }
    }
}
