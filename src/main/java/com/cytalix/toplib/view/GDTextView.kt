package com.cytalix.toplib.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text view of the layouts' GD family; the screens use it as a plain text view. */
open class GDTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /** The gradient background's settings; apply with setBackground(parser.build()). */
    val parser = GDParser()

    /** Fills the background shape with color, keeping its corners; a view without one gets a plain fill. */
    fun setBgColor(color: Int) {
        val bg = background?.mutate()
        if (bg is GradientDrawable) {
            bg.setColor(color)
        } else {
            setBackgroundColor(color)
        }
    }
}
