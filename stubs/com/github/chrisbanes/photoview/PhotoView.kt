// Stand-in for PhotoView (chrisbanes, the zoomable image view; not served): an ImageView whose scale can be set.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    /** Zooms the picture to [scale] (1 = its fitted size) about the view's centre. */
    fun setScale(scale: Float) {
        scaleX = scale
        scaleY = scale
    }

    fun getScale(): Float = scaleX
}
