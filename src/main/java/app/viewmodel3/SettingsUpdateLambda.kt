package app.viewmodel3

import app.actions.UserSession
import app.base.model.ResultFactory
import com.cytalix.uselib.bianjava.PersonalSettings

/**
 * Saves the captured followed-users-online notice setting into the session after the request returns, then
 * reports the same action value as success.
 */
class SettingsUpdateLambda(
        private val action: Int,
        private val viewModel: IntEventViewModel
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        val session = UserSession.getPersonData()
        val currentSettings = session?.personalSettings ?: PersonalSettings()
        val updated = currentSettings.copy(noticeFollowingOnlineStatus = action)
        // Reads the session again; with no session the update is dropped, yet the success event
        // below still fires.
        UserSession.getPersonData()?.personalSettings = updated
        viewModel.pendingCountEvents.value = ResultFactory.success(action)
    }
}
