package app.lime.audience

import android.widget.ImageView
import app.ui.gone
import app.ui.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Shows a member's avatar frame; with no frame the view is cleared and hidden. */
fun ImageView.loadFrame(url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(this).clear(this)
        setImageDrawable(null)
        gone()
    } else {
        visible()
        Glide.with(this).load(url).into(this)
    }
}

/** The same as loadFrame, under the name the audience list uses. */
fun ImageView.setFrameUrl(url: String?) = loadFrame(url)

/** Loads an avatar; loadMode 1 crops it to a circle, any other mode loads it as it is. */
fun ImageView.loadImage(obj: Any?, loadMode: Int) {
    val request = Glide.with(this).load(obj)
    if (loadMode == 1) {
        request.apply(RequestOptions.circleCropTransform()).into(this)
    } else {
        request.into(this)
    }
}
