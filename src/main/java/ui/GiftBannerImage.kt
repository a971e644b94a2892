package ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * Loads a gift banner into the image at width x height; listener hears whether it arrived (the gift
 * dialog shows its retry image on failure). loadMode 1 fits the whole banner in the view, 0 crops it
 * to fill.
 */
fun ImageView.setGiftBannerImage(
    url: String?,
    width: Int,
    height: Int,
    listener: RequestListener<Drawable>? = null,
    loadMode: Int = 0
) {
    var request = Glide.with(this).load(url).override(width, height)
    request = if (loadMode == 1) request.fitCenter() else request.centerCrop()
    if (listener != null) request = request.listener(listener)
    request.into(this)
}
