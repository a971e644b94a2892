package com.cytalix.toplib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Linear layout of the layouts' GD family; the screens use it as a plain linear layout. */
open class GDLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
