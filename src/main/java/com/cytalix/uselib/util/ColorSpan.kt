package com.cytalix.uselib.util

import android.graphics.Color
import android.text.style.ForegroundColorSpan

/** Foreground colour span taking the colour as an int or as a "#RRGGBB" / "#AARRGGBB" string. */
class ColorSpan(color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
}
