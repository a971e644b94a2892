package com.cytalix.toplib.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * The background a GDTextView draws: a left-to-right gradient (startColor, centerColor when set,
 * endColor) with its own radius per corner. build() makes a new drawable from the current values.
 */
class GDParser {
    var startColor = Color.TRANSPARENT
    var centerColor: Int? = null
    var endColor = Color.TRANSPARENT
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomRightRadius = 0f
    var bottomLeftRadius = 0f

    fun build(): Drawable {
        val center = centerColor
        val colors = if (center != null) intArrayOf(startColor, center, endColor) else intArrayOf(startColor, endColor)
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        drawable.cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        )
        return drawable
    }
}
