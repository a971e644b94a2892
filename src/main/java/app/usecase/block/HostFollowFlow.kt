package app.usecase.block

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cytalix.uselib.bianjava.FollowChange
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Follow changes of hosts ("EVENT_Follow_CHANGE" on the event bus, whichever screen made them) as
 * a flow: observe collects them for as long as owner lives.
 */
object HostFollowFlow {
    private val changes = MutableSharedFlow<FollowChange>(extraBufferCapacity = 16)
    private var registered = false

    fun observe(owner: LifecycleOwner, collector: FlowCollector<FollowChange>): Job {
        if (!registered) {
            registered = true
            EventBusHelper.register(this)
        }
        return owner.lifecycleScope.launch { changes.collect(collector) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        if (event.what == "EVENT_Follow_CHANGE") {
            (event.payload as? FollowChange)?.let { changes.tryEmit(it) }
        }
    }
}
