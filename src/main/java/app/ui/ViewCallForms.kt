package app.ui

import android.view.View

/**
 * The form callers use with several views at once: each view gets its own debounced copy of the
 * click listener (see View.setDebouncedClickListener).
 */
fun setDebouncedClickListener(onClick: View.OnClickListener, vararg views: View) {
    for (view in views) {
        view.setDebouncedClickListener(onClick)
    }
}

/** As above, for a lambda. */
fun setDebouncedClickListener(onClick: (View) -> Unit, vararg views: View) {
    setDebouncedClickListener(View.OnClickListener(onClick), *views)
}

/** The call form setGone(view), as View.setGone(). */
fun setGone(view: View) = view.setGone()

/** The call form setVisible(view), as View.setVisible(). */
fun setVisible(view: View) = view.setVisible()
