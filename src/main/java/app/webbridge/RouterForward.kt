package app.webbridge

import android.os.Bundle
import event.bus.EventBusHelper
import event.bus.EventMessage

/** Keys of the bundle handed to a page opened through [RouterForward]. */
object RouterParams {
    /** The page was opened from a web game. */
    const val GAME = "GAME"
}

/** Pages a web page may open in the app. */
enum class UseSdkRouter(val page: String) {
    /** The coin recharge page. */
    DiamondRecharge("EVENT_JUMP_TO_RECHARGE")
}

/** Opens an app page for a web page, through the event the main screen opens it on. */
object RouterForward {
    fun startPage(page: String, bundle: Bundle? = null) {
        EventBusHelper.post(EventMessage(page, bundle))
    }
}
