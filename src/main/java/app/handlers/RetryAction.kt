package app.handlers

import app.actions.UserSession
import app.base.model.success
import app.viewmodel3.IntEventViewModel
import com.cytalix.uselib.bianjava.PersonalSettings

/**
 * Success handler of a notification-switch request: stores the confirmed status in the person's
 * settings and posts it to the switch's stream. kind 1 is the followed-user live-start switch
 * (errorCodeEvents, which NotificationSettingFragment reads as the live switch).
 */
class RetryAction(
    private val status: Int,
    private val kind: Int,
    private val viewModel: IntEventViewModel
) : (String?) -> Unit {
    override fun invoke(response: String?) {
        val current = UserSession.getPersonData()?.personalSettings ?: PersonalSettings()
        UserSession.getPersonData()?.personalSettings = current.copy(noticeFollowingLiveStartStatus = status)
        viewModel.errorCodeEvents.value = success(status)
    }
}
