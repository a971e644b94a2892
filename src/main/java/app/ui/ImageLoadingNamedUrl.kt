package app.ui

import android.widget.ImageView

/** loadImage with the url named url, as the fake call page calls it; the same as loadImage(obj). */
fun ImageView.loadImage(url: Any?) {
    loadImage(obj = url)
}
