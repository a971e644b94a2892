package app.ui

import android.view.View

/**
 * Sets the view's width and height in pixels; a null one keeps its current value. A view not
 * laid out yet gets the size with its layout params.
 */
fun View.setSize(width: Int?, height: Int?) {
    val params = layoutParams ?: return
    if (width != null) params.width = width
    if (height != null) params.height = height
    layoutParams = params
}
