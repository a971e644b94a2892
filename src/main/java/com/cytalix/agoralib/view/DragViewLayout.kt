package com.cytalix.agoralib.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.customview.widget.ViewDragHelper
import com.blankj.utilcode.util.f_2
import com.blankj.utilcode.util.t_2
import com.cytalix.agoralib.R
import logging.Logger
import common.AccountManager

class DragViewLayout(mContext: Context, attributeSet: AttributeSet?) :
    RelativeLayout(mContext, attributeSet) {

    init {
        // Only the top padding is replaced, by f_2.a(); the XML values for left, right and bottom
        // are kept.
        setPadding(paddingLeft, f_2.a(), paddingRight, paddingBottom)
    }

    private val viewDragHelper: ViewDragHelper
    private val dragEnabled = true

    private var lastLeft = -1
    private var lastTop = -1

    private var snapLeft = -1
    private var snapTop = -1

    init {
        viewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                // Only the child with id pricha_small_window can be dragged; touches on other
                // children are not captured.
                return child.id == R.id.pricha_small_window
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                Logger.log("clampViewPositionHorizontal  left = $left, dx = $dx")
                // Keep the child inside the parent horizontally, within 0 to (parent width − child
                // width).
                if (left + child.measuredWidth >= measuredWidth) {
                    return measuredWidth - child.measuredWidth
                } else if (left <= 0) {
                    return 0
                }
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dx: Int): Int {
                Logger.log("clampViewPositionVertical  top = $top, dx = $dx")
                // Same clamp vertically, within 0 to (parent height − child height).
                if (top + child.measuredHeight > measuredHeight) {
                    return measuredHeight - child.measuredHeight
                } else if (top <= 0) {
                    return 0
                }
                return top
            }

            // A non-zero range is needed for ViewDragHelper to start a drag through interception
            // when the child consumes clicks.
            override fun getViewHorizontalDragRange(child: View): Int {
                return measuredWidth - child.measuredWidth
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return measuredHeight - child.measuredHeight
            }

            override fun onViewPositionChanged(
                changedView: View,
                left: Int,
                top: Int,
                dx: Int,
                dy: Int
            ) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                // Remember the dragged position so onLayout can put the child back there after a
                // relayout.
                lastLeft = left
                lastTop = top
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                Logger.log("onViewReleased  xvel = $xvel, yvel = $yvel")
                val width = releasedChild.measuredWidth
                snapTop = releasedChild.top
                if (snapTop < f_2.a()) snapTop = f_2.a()
                // Snap to the nearer side edge. Example: screen 1080, child 300, left 500 gives a
                // right gap of 280, which is smaller, so it snaps right.
                val halfScreen: Boolean = releasedChild.left > AccountManager.screenWidth() - width - releasedChild.left
                snapLeft = if (halfScreen) AccountManager.screenWidth() - width - t_2.a(15) else t_2.a(15)
                // Settling animates over later frames; invalidate starts the computeScroll loop.
                viewDragHelper.settleCapturedViewAt(snapLeft, snapTop)
                invalidate()
            }
        })
        viewDragHelper.q = 1
    }

    override fun computeScroll() {
        if (dragEnabled) {
            // Keep redrawing while h() returns true.
            if (viewDragHelper.h()) invalidate()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (dragEnabled) viewDragHelper.shouldInterceptTouchEvent(ev) else super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val view = findViewById<View>(R.id.pricha_small_window)
        view?.let {
            // -1 means no drag has happened yet, so the XML position is left alone.
            if (lastLeft != -1 && lastTop != -1)
                it.layout(lastLeft, lastTop, it.measuredWidth + lastLeft, it.measuredHeight + lastTop)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dragEnabled) viewDragHelper.processTouchEvent(event)
        // Always return true so the rest of the gesture keeps arriving after ACTION_DOWN.
        return true
    }
}
