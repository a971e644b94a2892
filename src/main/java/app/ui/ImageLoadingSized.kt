package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.cytalix.toplib.R
import glideoptions.RequestOptionsFactory.buildRequestOptions

/**
 * The sized form of loadImageWithOptions that the room lists, banners and gift panels call with
 * named arguments (url/URL, width, height in dp, placeholder, isCircle ...).
 * @param width width in dp; with height, the image is decoded at that size
 * @param height height in dp
 * @param placeholder shown while loading and on failure (placeHolder is the same)
 * @param isCircle crops to a circle (circleCrop is the same)
 * @param scaleType 0 crops to fill the view; 1 keeps the whole image (fit)
 * @param crossFade fades the loaded image in
 * @param loadType 1 decodes in full colour (ARGB_8888), for banners with transparency
 * @param targetView which rendition of a .png/.jpg url to fetch: 2 medium, 3 small, other the original
 * A call that names none of these goes to the first loadImageWithOptions.
 */
fun ImageView.loadImageWithOptions(
    url: Any? = null,
    width: Int? = null,
    height: Int? = null,
    placeholder: Int? = R.drawable.icon_default_img,
    placeHolder: Int? = placeholder,
    isCircle: Boolean = false,
    circleCrop: Boolean = isCircle,
    scaleType: Int = 0,
    crossFade: Boolean = true,
    listener: RequestListener<Drawable>? = null,
    loadType: Int = 0,
    targetView: Int = 3,
    transformation: BitmapTransformation? = null,
    URL: Any? = url
) {
    val obj = URL
    val option = buildRequestOptions(
        width, height, placeHolder,
        if (circleCrop) CircleCrop() else transformation,
        scaleType == 0 && !circleCrop,
        loadType == 1,
        obj
    )
    val newObj = if (obj is String && (obj.contains(".png") || obj.contains(".jpg") || obj.contains(".jpeg"))) {
        when (targetView) {
            3 -> insertBeforeExtension(obj, "-small")
            2 -> insertBeforeExtension(obj, "-medium")
            else -> obj
        }
    } else {
        obj
    }
    var builder = Glide.with(this).load(newObj).apply(option)
    if (crossFade) {
        builder = builder.transition(DrawableTransitionOptions.withCrossFade())
    }
    if (listener != null) {
        builder = builder.listener(listener)
    }
    builder.into(this)
}

/**
 * loadImage with a bitmap transformation (e.g. a blurred backdrop); the url is fetched as the
 * original.
 */
fun ImageView.loadImage(
    obj: Any?,
    transformation: BitmapTransformation,
    placeholder: Int? = null
) {
    loadImageWithOptions(url = obj, placeholder = placeholder, transformation = transformation, targetView = 0)
}

/**
 * loadImage in the user card's form: imageUrl at width x height dp, with resId shown while
 * loading, on failure and for a null url.
 */
fun ImageView.loadImage(
    imageUrl: Any?,
    width: Int,
    height: Int,
    resId: Int? = R.drawable.icon_default_head
) {
    loadImageWithOptions(url = imageUrl ?: resId, width = width, height = height, placeholder = resId)
}
