/*
 * Colour ints parsed from hex strings when loaded. borderBlue matches primaryBlue, and
 * defaultImageRes reuses defaultIconRes.
 */
package app.pwd

import android.graphics.Color

import com.cytalix.uselib.R

val primaryBlue: Int = Color.parseColor("#3779e3")
val grayText: Int = Color.parseColor("#999999")
val borderBlue: Int = Color.parseColor("#3779e3")
val shadowBlue: Int = Color.parseColor("#3577e2")

val defaultIconRes: Int = R.drawable.icon_default_img
val defaultImageRes: Int = defaultIconRes
