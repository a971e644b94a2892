package app.ui

import android.view.View

/** setHeight in call form: view's height becomes height (px). */
fun setHeight(height: Int, view: View) = view.setHeight(height)
