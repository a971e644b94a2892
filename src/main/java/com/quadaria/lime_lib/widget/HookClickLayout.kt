package com.quadaria.lime_lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the room's content. While hooking (the room shown as the small window) its children get
 * no touches: each touch goes on to the parent, so a tap anywhere on the small window is the
 * window's own click.
 */
class HookClickLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var hookClick = false
        private set

    fun setHookClick(hook: Boolean) {
        hookClick = hook
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        hookClick || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent?): Boolean =
        if (hookClick) false else super.onTouchEvent(event)
}
