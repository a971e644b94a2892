package callbacks

import android.view.View
import event.bus.EventBusHelper
import event.bus.EventMessage

/**
 * A tap on a detail video's surface (kind 0): as a tap on its thumbnail, it goes out as
 * "EVENT_CLICK_DETAIL_PIC" to the detail screen's subscribers.
 */
class VideoSurfaceClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBusHelper.post(EventMessage("EVENT_CLICK_DETAIL_PIC"))
    }
}
