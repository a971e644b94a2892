package com.cytalix.toplib.statusbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils

open class FullTop2ConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Any paddingTop from XML is replaced by BarUtils.getStatusBarHeight(). Unlike FullTopConstraintLayout, this also
     * runs in the layout editor.
     */
    init {
        val statusBarHeight = BarUtils.getStatusBarHeight()
        setPadding(
            this.paddingLeft,
            statusBarHeight,
            this.paddingRight,
            this.paddingBottom
        )
        // Being clickable makes onTouchEvent consume ACTION_DOWN, so ACTION_UP still reaches this
        // view when no child takes the gesture.
        isClickable = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // dispatchTouchEvent sees every MOVE, even those a child consumes, so KeyboardUtils.hideSoftInput may run many
        // times per gesture.
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            // If ActivityUtils.getTopActivity() returns null, the event passes through with no extra call.
            ActivityUtils.getTopActivity()?.let { activity ->
                KeyboardUtils.hideSoftInput(activity)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            ActivityUtils.getTopActivity()?.let { activity ->
                KeyboardUtils.hideSoftInput(activity)
            }
        }
        return super.onTouchEvent(ev)
    }
}
