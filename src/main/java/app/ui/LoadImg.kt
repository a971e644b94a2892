package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Loads url into this view: sized to width x height (dp) when both are given, through
 * transformation when given; configure may change the request (e.g. dontAnimate) before it starts.
 */
fun ImageView.loadImg(
    url: String?,
    width: Int = 0,
    height: Int = 0,
    transformation: BitmapTransformation? = null,
    configure: (RequestBuilder<Drawable>.() -> Unit)? = null
) {
    var request = Glide.with(this).load(url)
    if (width > 0 && height > 0) {
        val density = resources.displayMetrics.density
        request = request.override((width * density).toInt(), (height * density).toInt())
    }
    if (transformation != null) {
        request = request.transform(transformation)
    }
    configure?.invoke(request)
    request.into(this)
}
