/*
 * Tracks gestures the same way as HookTouchRecyclerView, but on a NestedScrollView. Scrolling
 * still happens through the superclass, yet moves and unmoved releases return false to the caller.
 */
package com.cytalix.toplib.view.auto_hide_input

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils

class HookTouchScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : NestedScrollView(context, attrs, defStyleAttr) {

    private var hasMoved = false
    private var downX = 0f
    private var downY = 0f
    /**
     * The slop is kept as whole pixels, and comparing it with the float distances widens it, so a
     * 16 px slop needs a move of more than 16 px.
     */
    private val touchSlop: Int = SizeUtils.dp2px(8f)

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        if (e.action == MotionEvent.ACTION_DOWN) {
            hasMoved = false
            downX = x
            downY = y
        }
        if (e.action == MotionEvent.ACTION_MOVE) {
            hasMoved = Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop
            super.onTouchEvent(e)
            return false
        }
        // A release without movement past the slop is not consumed
        if (e.action == MotionEvent.ACTION_UP) {
            if (!hasMoved) {
                super.onTouchEvent(e)
                return false
            }
        }
        // Down, cancel and moved releases return the superclass result unchanged.
        return super.onTouchEvent(e)
    }

}
