package base

import androidx.lifecycle.ViewModel
import event.bus.EventBusHelper

/**
 * An event-bus subscriber object (its @Subscribe methods receive the events) tied to the view model
 * of the screen it serves: bindViewModel keeps the view model and registers the handler; whoever
 * ends the screen unregisters `handler` and clears viewModel and owner.
 */
abstract class BaseEventHandler {

    var viewModel: ViewModel? = null

    var owner: Any? = null

    /** The subscriber to register and unregister: this handler itself. */
    val handler: BaseEventHandler
        get() = this

    fun bindViewModel(viewModel: ViewModel) {
        this.viewModel = viewModel
        EventBusHelper.register(this)
    }
}
