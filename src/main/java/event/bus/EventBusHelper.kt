/*
 * Wraps the default EventBus for posting EventMessage objects and for registering subscribers.
 */
package event.bus

import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    @JvmStatic
    fun post(obj: EventMessage) {
        EventBus.getDefault().post(obj)
    }

    @JvmStatic
    fun register(obj: Any) {
        // Skipping already-registered objects avoids the exception EventBus throws on a second
        // register call.
        if (!EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().register(obj)
        }
    }

    @JvmStatic
    fun unregister(obj: Any) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj)
        }
    }
}
