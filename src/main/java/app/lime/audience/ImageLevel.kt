package app.lime.audience

import android.widget.ImageView

/**
 * The level of the ImageView's drawable (a level-list picks its picture by it), as the property the
 * room list sets: ImageView has setImageLevel but no getter.
 */
var ImageView.imageLevel: Int
    get() = drawable?.level ?: 0
    set(value) = setImageLevel(value)
