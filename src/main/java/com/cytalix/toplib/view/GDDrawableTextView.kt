package com.cytalix.toplib.view

import android.content.Context
import android.util.AttributeSet

/** GD text view that carries compound drawables beside its text (set in the layouts). */
open class GDDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GDTextView(context, attrs, defStyleAttr)
