/*
 * Keeps SwipeRefreshLayout's pull-to-refresh, but once a move is more horizontal than vertical
 * relative to the last down point it declines to intercept, so a horizontally scrolling child
 * keeps the gesture.
 */
package com.cytalix.uselib.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class VerticalSwipeRefreshLayout constructor(
    context: Context, attr: AttributeSet?,
) : SwipeRefreshLayout(context, attr) {
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x;downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // A tie counts as vertical.
                if (abs(ev.x - downX) > abs(ev.y - downY)) {
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
