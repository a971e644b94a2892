/*
 * Turns a gesture detector's double tap into a plain callback and reports the tap as handled by
 * returning true.
 */
package app.ui2

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(context: Context, val onDoubleClick:()->Unit) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        onDoubleClick.invoke()
        return true
    }
}
