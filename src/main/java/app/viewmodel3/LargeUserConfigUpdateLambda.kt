/*
 * As a string callback, it hides the invite dialog for type 1 or the user-center dialog for type 2
 * on the current person, then posts a config-updated event.
 */
package app.viewmodel3

import app.actions.UserSession

private class LargeUserConfigUpdateLambda(val type: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        if (type == 1) {
            UserSession.currentPerson()?.largeUserConfig?.showInviteDialog = false
        } else if (type == 2) {
            UserSession.currentPerson()?.largeUserConfig?.showUserCenterDialog = false
        }
        // The event is posted for every type, including types other than 1 and 2, and when there
        // is no current person.
        event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_LARGE_USER_CONFIG_UPDATED"))
    }
}
