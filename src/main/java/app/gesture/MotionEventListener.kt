/*
 * A callback that receives each MotionEvent through a single method.
 */
package app.gesture

import android.view.MotionEvent

/**
 * MotionEvent 监听器。
 */
interface MotionEventListener {

    fun onMotionEvent(event: MotionEvent)

}
