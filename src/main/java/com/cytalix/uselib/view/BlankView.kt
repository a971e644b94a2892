package com.cytalix.uselib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Empty-state placeholder of the list screens (block list, video list): laid over the list and
 * shown only while the list has no items; the screens just toggle its visibility.
 */
class BlankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
