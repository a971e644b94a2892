package com.cytalix.toplib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** Container of the call screen's operation area (cl_gdr in fragment_dl); callers only show or hide it. */
class GDRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
