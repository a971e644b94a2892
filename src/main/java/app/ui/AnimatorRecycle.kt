package app.ui

import android.view.View

/** Drops the view animation that has run on view (its fade-out), so the view can be animated again. */
fun recycleAnimator(view: View) {
    view.clearAnimation()
}
