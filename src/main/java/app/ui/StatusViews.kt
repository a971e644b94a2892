package app.ui

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/**
 * Shows an online status dot: the line_status_bg level list at level [status] (the same drawable
 * the friend rows show in their ImageView), as this view's background.
 */
fun View.setLine(status: Int) {
    val dot = ContextCompat.getDrawable(context, com.cytalix.imlib.R.drawable.line_status_bg)?.mutate()
    dot?.level = status
    background = dot
}

/** Loads an avatar frame; with no frame url the view is cleared and shows nothing. */
fun ImageView.loadFrame(url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(context).clear(this)
        setImageDrawable(null)
    } else {
        Glide.with(context).load(url).into(this)
    }
}

/** loadImage with the view passed first, as some screens call it. */
fun loadImage(view: ImageView, obj: Any?) {
    view.loadImage(obj)
}
