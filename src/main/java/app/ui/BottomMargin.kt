package app.ui

import android.view.View
import android.view.ViewGroup

/** Sets view's bottom margin to bottom pixels, when its layout params carry margins. */
fun setBottomMargin(bottom: Int, view: View) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = bottom
    view.layoutParams = params
}
