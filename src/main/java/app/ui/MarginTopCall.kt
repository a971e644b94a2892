package app.ui

import android.view.View

/** setMarginTop in call form: view's top margin becomes top (px). */
fun setMarginTop(top: Int, view: View) = view.setMarginTop(top)
