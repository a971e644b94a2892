package app.anim

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Floats a short text (e.g. "Like +1") up from above a view, for [duration] milliseconds, fading
 * it out on the way when [fadeOut] is set. Each play shows its own popup, so quick taps overlap.
 */
class FloatingTextAnimator(private val context: Context) {

    var duration = 800
    var fadeOut = true

    private var textColor = Color.RED
    private var text: CharSequence = ""

    fun setText(color: Int, text: CharSequence) {
        this.textColor = color
        this.text = text
    }

    fun play(anchor: View) {
        if (anchor.windowToken == null) return
        val textView = TextView(context).apply {
            text = this@FloatingTextAnimator.text
            setTextColor(textColor)
            textSize = 14f
            gravity = Gravity.BOTTOM
        }
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        textView.measure(unspecified, unspecified)
        val popup = PopupWindow(
            textView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            textView.measuredHeight + anchor.height,
            false
        )
        popup.isTouchable = false
        popup.isClippingEnabled = false
        popup.showAsDropDown(anchor, 0, -anchor.height * 3)
        textView.animate()
            .translationY(-anchor.height.toFloat())
            .alpha(if (fadeOut) 0f else 1f)
            .setDuration(duration.toLong())
            .withEndAction { popup.dismiss() }
            .start()
    }
}
