package com.cytalix.toplib.statusbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.f_2
import com.blankj.utilcode.util.j_2

open class FullTop2ConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Any paddingTop from XML is replaced by f_2.a(). Unlike FullTopConstraintLayout, this also
     * runs in the layout editor.
     */
    init {
        val statusBarHeight = f_2.a()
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
        // dispatchTouchEvent sees every MOVE, even those a child consumes, so j_2.b may run many
        // times per gesture.
        if (ev?.action == MotionEvent.ACTION_MOVE) {
            // If a_2.b() returns null, the event passes through with no extra call.
            a_2.b()?.let { activity ->
                j_2.b(activity)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            a_2.b()?.let { activity ->
                j_2.b(activity)
            }
        }
        return super.onTouchEvent(ev)
    }
}
