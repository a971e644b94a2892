package vmcallbacks

import app.actions.UserSession
import app.viewmodel3.MainViewModel
import com.cytalix.uselib.bianjava.LargeUserConfig
import event.bus.EventBusHelper
import event.bus.EventMessage

/**
 * The large-user config RecordDialogRequest loaded: kept on the user, then
 * EVENT_LARGE_USER_CONFIG_UPDATED tells the screens that show its dialogs.
 */
class RecordDialogSuccess(
    @JvmField val viewModel: MainViewModel,
    @JvmField val kind: Int
) : (LargeUserConfig) -> Unit {
    override fun invoke(config: LargeUserConfig) {
        UserSession.currentPerson()?.largeUserConfig = config
        EventBusHelper.post(EventMessage("EVENT_LARGE_USER_CONFIG_UPDATED"))
    }
}
