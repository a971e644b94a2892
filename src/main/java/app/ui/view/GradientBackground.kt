/*
 * Builds a view background from custom styled attributes: either a supplied drawable, or a
 * rectangular GradientDrawable with a solid or gradient fill, corner radii and an optional border.
 * loadFromAttributes copies attribute values into the fields and then calls createDrawable, which
 * reads only those fields, so the fields can be changed and createDrawable called again to rebuild
 * the background. A supplied drawable takes priority over every other setting.
 */
package app.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import app.language.LanguageUtils
import com.cytalix.toplib.R

class GradientBackground {
    /**
     * Color 0 is fully transparent, so a view with no color attributes gets an invisible fill.
     */
    var bgColor = 0
    var borderColor = Color.BLACK
    var borderWidth = 0
    var radius = 0f
    var leftTopRadius = 0f
    var leftBottomRadius = 0f
    var rightTopRadius = 0f
    var rightBottomRadius = 0f
    /**
     * Code from 0 to 6 chosen in createDrawable; any other value gives top-left to bottom-right.
     */
    var gradientOrientation: Int = 0
    var startColor = 0
    var centerColor = 0
    var endColor = 0
    var isRtl = false
    var inEditMode = false
    /**
     * When non-null, createDrawable returns it as is and ignores every other field.
     */
    var bgDrawable: Drawable? = null
    fun loadFromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mView: View): Drawable {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.GDView, defStyleAttr, 0)
        borderWidth = array.getDimensionPixelSize(R.styleable.GDView_gdBorderWidth, 0)
        borderColor = array.getColor(R.styleable.GDView_gdBorderColor, Color.BLACK)
        radius = array.getDimension(R.styleable.GDView_gdRadius, 0f)
        leftTopRadius = array.getDimension(R.styleable.GDView_gdLeftTopRadius, 0f)
        leftBottomRadius = array.getDimension(R.styleable.GDView_gdLeftBottomRadius, 0f)
        rightTopRadius = array.getDimension(R.styleable.GDView_gdRightTopRadius, 0f)
        rightBottomRadius = array.getDimension(R.styleable.GDView_gdRightBottomRadius, 0f)
        bgColor = array.getColor(R.styleable.GDView_gdBgColor, 0)
        startColor = array.getColor(R.styleable.GDView_gdStartColor, 0)
        centerColor = array.getColor(R.styleable.GDView_gdCenterColor, 0)
        endColor = array.getColor(R.styleable.GDView_gdEndColor, 0)
        gradientOrientation = array.getInt(R.styleable.GDView_gdGradientOrientation, 0)
        bgDrawable = array.getDrawable(R.styleable.GDView_gdBgDrawable)
        // Returns before edit mode and direction are recorded, since a supplied drawable needs
        // neither.
        if (array.hasValue(R.styleable.GDView_gdBgDrawable)) {
            array.recycle()
            return bgDrawable!!
        }
        array.recycle()
        // Recorded only here; createDrawable reads them solely while in the layout editor.
        inEditMode = mView.isInEditMode
        isRtl = mView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        return createDrawable()
    }

    fun createDrawable(): Drawable {
        if (bgDrawable != null) {
            return bgDrawable!!
        }
        val gradientDrawable: GradientDrawable
        // A start color of 0 counts as no gradient, so a transparent start color falls back to the
        // solid bgColor fill.
        if (startColor != 0) {
            val orientation: GradientDrawable.Orientation = when (gradientOrientation) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                else -> GradientDrawable.Orientation.TL_BR
            }
            // A center color of 0 drops the middle stop, e.g. red, 0, blue gives a two-color red
            // to blue gradient.
            val colors = if (centerColor != 0) intArrayOf(startColor, centerColor, endColor) else intArrayOf(startColor, endColor)
            gradientDrawable = GradientDrawable(orientation, colors)
        } else {
            gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(bgColor)
        }
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        val radii: FloatArray
        // A positive uniform radius overrides all four per-corner values.
        if (radius > 0) {
            radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        } else {
            // Mirror the corners for right-to-left layouts.
            radii = if (inEditMode) {
                // Radii go in x,y pairs for top-left, top-right, bottom-right and bottom-left.
                // Mirroring swaps left and right, e.g. leftTopRadius 8 with the rest 0 rounds only
                // the top-right corner in right-to-left.
                if (isRtl) floatArrayOf(rightTopRadius, rightTopRadius, leftTopRadius, leftTopRadius, leftBottomRadius, leftBottomRadius, rightBottomRadius, rightBottomRadius) else floatArrayOf(leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius)
            } else {
                // Outside the editor the mirroring follows LanguageUtils.isArabic() rather than
                // the view's layout direction.
                if (LanguageUtils.isArabic()) floatArrayOf(rightTopRadius, rightTopRadius, leftTopRadius, leftTopRadius, leftBottomRadius, leftBottomRadius, rightBottomRadius, rightBottomRadius) else floatArrayOf(leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius)
            }
        }
        gradientDrawable.cornerRadii = radii
        // The border is drawn only when the width is positive; its color defaults to black.
        if (borderWidth > 0) gradientDrawable.setStroke(borderWidth, borderColor)
        return gradientDrawable
    }
}
