package flow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hands the FollowChange of every "EVENT_Follow_CHANGE" event to a screen while its lifecycle
 * owner lives: the listener is registered on observe and unregistered when the owner is destroyed.
 */
object FollowChangeBus {

    fun observe(owner: LifecycleOwner, onChange: (FollowChange) -> Unit) {
        val receiver = Receiver(onChange)
        EventBusHelper.register(receiver)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                EventBusHelper.unregister(receiver)
            }
        })
    }

    /** The EventBus subscriber of one observe call. */
    class Receiver(private val onChange: (FollowChange) -> Unit) {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: EventMessage) {
            if (event.what == "EVENT_Follow_CHANGE") {
                (event.payload as? FollowChange)?.let(onChange)
            }
        }
    }
}
