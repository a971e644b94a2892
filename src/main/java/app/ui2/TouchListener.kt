/*
 * Forwards every touch to a GestureDetector and always reports the event as consumed, whatever the
 * detector returns.
 */
package app.ui2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class TouchListener(private val gestureDetector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event).let { true }
    }
}
