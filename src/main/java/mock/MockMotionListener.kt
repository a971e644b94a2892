package mock

import android.view.MotionEvent
import app.gesture.MotionEventListener

/**
 * Receives the touches the room scroller hands on while it fakes a scroll (see
 * MockHorizontalScrollRecyclerView): onMockMotion is the room screen's name for onMotionEvent.
 */
interface MockMotionListener : MotionEventListener {
    fun onMockMotion(event: MotionEvent)

    override fun onMotionEvent(event: MotionEvent) = onMockMotion(event)
}
