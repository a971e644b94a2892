package main

import android.view.View
import event.bus.EventBusHelper
import event.bus.EventMessage

/** The floating game button opens the game dialog again. */
class FloatingGameClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBusHelper.post(EventMessage("EVENT_OPEN_GAME_DIALOG"))
    }
}
