/*
 * Records where the last touch landed and, on every click, turns it into a synthetic ACTION_DOWN
 * followed by an ACTION_UP at that point, posted on the event bus under "EVENT_MOCK_ACTION".
 * dispatchTouchEvent stores the raw screen coordinates before the normal dispatch, and the click
 * that dispatch triggers reads them in onClick. The events go to bus subscribers, not to
 * mockMotionListener, which is only printed and cleared on detach.
 */
package com.quadaria.lime_lib.widget.mock

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.gesture.MotionEventListener

class MockClickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnClickListener {

    var mockMotionListener: MotionEventListener? = null

    /**
     * Screen-absolute coordinates of the latest touch event. A click fires while ACTION_UP is
     * being handled, so onClick reads the lift-off point.
     */
    var lastRawX = 0f
    var lastRawY = 0f

    init {
        setOnClickListener(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Stored before super so the values are current when the click this event triggers runs.
        lastRawX = ev!!.rawX
        lastRawY = ev.rawY
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View?) {

        // Raw screen coordinates are passed as the event's x/y, with metaState 0. Subscribers
        // always receive the DOWN before the UP.
        MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            lastRawX,
            lastRawY,
            0
        ).apply {
            println("MockClickView 模拟 ACTION_DOWN   ${mockMotionListener == null}")
            EventBusHelper.post(EventMessage("EVENT_MOCK_ACTION", this))
        }

        MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP,
            lastRawX,
            lastRawY,
            0
        ).apply {
            println("MockClickView 模拟 ACTION_UP    ${mockMotionListener == null}")
            EventBusHelper.post(EventMessage("EVENT_MOCK_ACTION", this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops the listener so a detached view keeps no reference to it.
        mockMotionListener = null
    }
}
