package viewmodel

import app.actions.UserSession
import event.bus.EventBusHelper
import event.bus.EventMessage

/**
 * The server took the user's "don't remind me" for a large-user dialog: type 1 hides the invite
 * dialog, type 2 the user-center one, in the saved config; EVENT_LARGE_USER_CONFIG_UPDATED follows.
 */
class CloseLargeUserDialogSuccess(private val type: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        if (type == 1) {
            UserSession.getPersonData()?.largeUserConfig?.showInviteDialog = false
        } else if (type == 2) {
            UserSession.getPersonData()?.largeUserConfig?.showUserCenterDialog = false
        }
        EventBusHelper.post(EventMessage("EVENT_LARGE_USER_CONFIG_UPDATED"))
    }
}
