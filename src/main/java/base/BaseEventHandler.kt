package base

import androidx.lifecycle.ViewModel
import event.bus.EventBusHelper
import androidx.lifecycle.viewModelScope
import app.loading.HttpRequestDelegate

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

    /** The handler itself, under the name its callers use (RoomEventHandler.instance). */
    val instance: BaseEventHandler
        get() = this

    /**
     * Sends the handler's requests in the bound view model's scope, so they end with the screen;
     * null while no view model is bound.
     */
    val requestDelegate: HttpRequestDelegate?
        get() = viewModel?.let { HttpRequestDelegate(it.viewModelScope) }
}
