package com.cytalix.imlib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * The media viewer's picture. While canScrollToClose is on, a vertical drag moves the picture with
 * the finger; let go past a quarter of the view's height it calls onScrollClose (the page closes),
 * otherwise it slides back. With canScrollToClose off (the paid media pager) touches pass on to
 * the parent, so the pager keeps its swipes.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Whether a vertical drag may close the page. */
    private var scrollToCloseEnabled: Boolean = true

    /** Called when a drag ended far enough to close the page. */
    var onScrollClose: (() -> Unit)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setCanScrollToClose(canScrollToClose: Boolean) {
        scrollToCloseEnabled = canScrollToClose
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollToCloseEnabled) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
                super.onTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (!dragging && abs(dy) > touchSlop && abs(dy) > abs(event.rawX - downX)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    translationY = dy
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                    if (event.actionMasked == MotionEvent.ACTION_UP && abs(translationY) > height / 4f) {
                        onScrollClose?.invoke()
                    }
                    animate().translationY(0f).setDuration(200L).start()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
