package app.ui

import android.widget.ImageView

/** loadImage with the url named URL, as the gift banners call it: URL at width x height dp. */
fun ImageView.loadImage(URL: Any?, width: Int, height: Int) {
    loadImage(imageUrl = URL, width = width, height = height)
}
