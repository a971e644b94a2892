package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener

/**
 * The call form loadImage(view, url, width, height, placeholder, listener, loadType, targetView)
 * of the sized ImageView.loadImageWithOptions: width and height in dp, placeholder shown while
 * loading (none for null), loadType 1 decodes in full colour, targetView picks the rendition of a
 * .png/.jpg url (2 medium, 3 small, other the original).
 */
fun loadImage(
    view: ImageView,
    url: Any?,
    width: Int,
    height: Int,
    placeholder: Int?,
    listener: RequestListener<Drawable>?,
    loadType: Int,
    targetView: Int,
) = view.loadImageWithOptions(
    url = url, width = width, height = height, placeholder = placeholder,
    listener = listener, loadType = loadType, targetView = targetView
)

/** The same call on the view: view.loadImage(url, width, height, placeholder, listener, loadType). */
fun ImageView.loadImage(
    url: Any?,
    width: Int,
    height: Int,
    placeholder: Int?,
    listener: RequestListener<Drawable>?,
    loadType: Int,
) = loadImage(this, url, width, height, placeholder, listener, loadType, 3)
