/*
 * Forwards this layout's touch dispatch and touch events to an AutoHideHelper, which is attached
 * once inflation finishes and reports hides through onHideCallback. The helper gets the result of
 * the normal dispatch and decides what dispatchTouchEvent returns.
 */
package com.cytalix.toplib.view.auto_hide_input

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import sa.AutoHideHelper
import com.cytalix.toplib.statusbar.FullTopConstraintLayout

class AHIConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : com.cytalix.toplib.statusbar.FullTopConstraintLayout(context, attrs, defStyleAttr) {

    private val autoHider = AutoHideHelper(context)


    var onHideCallback: () -> Unit = {}
        set(value) {
            field = value
        }

    init {
        // Looks the callback up when hiding, so a later assignment still takes effect
        autoHider.hideCallback = { onHideCallback() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs after the XML children have been added, so the helper is attached
        // to a fully inflated layout.
        autoHider.attach(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return autoHider.onDispatch(super.dispatchTouchEvent(ev), ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        autoHider.handleTouch(event)
        // Returning true claims every event that reaches this layout, so the later events of that
        // gesture keep arriving here.
        return true
    }


}
