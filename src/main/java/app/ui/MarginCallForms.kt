package app.ui

import android.view.View

/** The call forms setMarginX(value, view) of the View.setMarginX extensions. */
fun setMarginStart(start: Int, view: View) = view.setMarginStart(start)

fun setMarginEnd(end: Int, view: View) = view.setMarginEnd(end)

fun setMarginBottom(bottom: Int, view: View) = view.setMarginBottom(bottom)

/** start in dp. */
fun setMarginStartDp(start: Float, view: View) = view.setMarginStartDp(start)

/** top in dp. */
fun setMarginTopDp(top: Float, view: View) = view.setMarginTopDp(top)
