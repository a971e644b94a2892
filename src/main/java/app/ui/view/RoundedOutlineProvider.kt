package app.ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.blankj.utilcode.util.SizeUtils

/**
 * Outlines a view as a rectangle with rounded corners of radius px (8dp unless given); with
 * clipToOutline the view's content is clipped to it.
 */
class RoundedOutlineProvider(private val radius: Float = SizeUtils.dp2px(8f).toFloat()) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
