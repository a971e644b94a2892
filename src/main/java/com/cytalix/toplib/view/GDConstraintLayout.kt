package com.cytalix.toplib.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** Constraint layout of the layouts' GD family: a plain constraint layout whose background is a gradient drawable. */
open class GDConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val shape = GradientDrawable().apply { orientation = GradientDrawable.Orientation.LEFT_RIGHT }

    /** Left-to-right gradient of the given colours; a 0 colour is left out, and fewer than two colours clear the gradient. */
    fun setGradientColors(startColor: Int, centerColor: Int, endColor: Int) {
        val colors = intArrayOf(startColor, centerColor, endColor).filter { it != 0 }
        if (colors.size >= 2) shape.colors = colors.toIntArray() else shape.colors = null
        background = shape
    }

    /** Flat background colour of the same drawable. */
    fun setBgColor(color: Int) {
        shape.setColor(color)
        background = shape
    }
}
