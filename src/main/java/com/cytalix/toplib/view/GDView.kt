package com.cytalix.toplib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** View of the layouts' GD family (like GDTextView); the screens use it as a plain view. */
open class GDView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
