package ext

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Sets view's bottom margin to bottom pixels (app.ui's setBottomMargin). */
fun setBottomMargin(bottom: Int, view: View) = app.ui.setBottomMargin(bottom, view)

/**
 * Gives view the free space below the room content as its height, e.g. the chat list gets what
 * is left above the bottom bar. A negative space is taken as 0.
 */
fun updateBottomSpace(space: Int, view: View) {
    val params = view.layoutParams ?: return
    params.height = if (space < 0) 0 else space
    view.layoutParams = params
}

/** Loads a gift or badge icon; errorRes is shown when it fails, nothing when null. */
fun ImageView.loadIcon(url: String?, errorRes: Int? = null) {
    var request = Glide.with(this).load(url)
    if (errorRes != null) {
        request = request.error(errorRes)
    }
    request.into(this)
}
