/*
 * Scales its drawable to cover the padded area, centred horizontally and pinned to the top, and
 * recomputes the matrix on each frame change and layout.
 */
package com.quadaria.lime_lib.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class BannerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    private fun scaleMatrixToFill() {
        if (scaleType === ScaleType.MATRIX) {
            val d = drawable ?: return
            val w = width - paddingLeft - paddingRight
            val h = height - paddingTop - paddingBottom
            val dw = d.intrinsicWidth
            val dh = d.intrinsicHeight
            val m = imageMatrix
            val scale: Float
            // Compares aspect ratios without dividing: 300x100 into 400x200 gives 60000 > 40000,
            // so scale 2 fills the height and 100 px is cropped from each side; 100x100 gives
            // scale 4 by width and crops only at the bottom.
            if (dw * h > w * dh) {
                scale = h.toFloat() / dh.toFloat()
            } else {
                scale = w.toFloat() / dw.toFloat()
            }
            val translX = (scale * dw - w) / 2
            m.setScale(scale, scale)
            m.postTranslate(-translX, 0f)
            imageMatrix = m
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        scaleMatrixToFill()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before super, so it still sees the old size; onLayout repeats the work with the new
        // one.
        scaleMatrixToFill()
        return super.setFrame(l, t, r, b)
    }
}
