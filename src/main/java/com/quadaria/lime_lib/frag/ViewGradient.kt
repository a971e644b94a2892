package com.quadaria.lime_lib.frag

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View

/**
 * Paints the view's background as a left-to-right gradient of colors (at positions 0..1 where the
 * platform allows them), keeping the corners of a gradient background it already has.
 */
fun View.setGradient(colors: IntArray, positions: FloatArray) {
    val drawable = (background as? GradientDrawable)?.mutate() as? GradientDrawable ?: GradientDrawable()
    drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && positions.size == colors.size) {
        drawable.setColors(colors, positions)
    } else {
        drawable.colors = colors
    }
    background = drawable
}
