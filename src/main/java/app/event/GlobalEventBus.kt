package app.event

import org.greenrobot.eventbus.EventBus

/** The app-wide event bus the multi-beam room posts on: EventBus's default bus. */
object GlobalEventBus {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
