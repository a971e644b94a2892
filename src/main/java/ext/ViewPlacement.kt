package ext

import android.view.View

/** Sets the view's layout width and height (px, or -1 match parent / -2 wrap content). */
fun View.setSize(width: Int, height: Int) {
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}

/** Puts the view at vertical position y (px from its parent's top), e.g. the small room window's kept place. */
fun placeAt(y: Int, view: View) {
    view.y = y.toFloat()
}
