/*
 * Runs after the block-strangers request succeeds and ignores the returned string, then updates
 * the view model, the cached user and event listeners in turn.
 */
package app.viewmodel3

import app.actions.UserSession
import app.base.model.success
import kotlin.jvm.internal.Lambda

// Stores the new block-strangers state locally and announces the change.
internal class BlockStrangerSwitchHandler(
    @JvmField val viewModel: AccountViewModel,
    @JvmField val on: Boolean
) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(result: String?) {
        viewModel.blockStrangerLiveData.setValue(success(on))
        // Skipped when no user is cached; uses the same 1/2 codes as the request.
        UserSession.currentUser()?.blockStrangerMessageStatus = if (on) 1 else 2
        event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_BLOCK_STRANGERS_SWITCH_CHANGE"))
    }
}
