package com.cytalix.uselib.dialog

import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds the view's corners (top left, top right, bottom right, bottom left, in px): a shape
 * background takes the radii, and the view is clipped to them.
 */
fun View.setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    (background?.mutate() as? GradientDrawable)?.cornerRadii = radii
    if (radii.all { it == 0f }) {
        clipToOutline = false
        outlineProvider = ViewOutlineProvider.BACKGROUND
        return
    }
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val path = Path()
            path.addRoundRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), radii, Path.Direction.CW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                outline.setPath(path)
            } else {
                @Suppress("DEPRECATION")
                outline.setConvexPath(path)
            }
        }
    }
    clipToOutline = true
}
