package com.quadaria.lime_lib.dialog

import android.widget.TextView

/**
 * The outline colour of a combo count: drawn as a tight shadow of that colour around the glyphs
 * (the count's TextView has no stroke of its own).
 */
var TextView.strokeColor: Int
    get() = shadowColor
    set(value) = setShadowLayer(if (shadowRadius > 0f) shadowRadius else 3f, 0f, 0f, value)
