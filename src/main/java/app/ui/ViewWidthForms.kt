package app.ui

import android.view.View

/** The call form setWidth(width, view), as View.setWidth(width). */
fun setWidth(width: Int, view: View) = view.setWidth(width)
