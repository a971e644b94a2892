package callbacks

import android.view.View
import app.actions.UserSession
import app.base.model.failure
import app.base.model.success
import app.viewmodel3.ChangeMessagePushSwitchCoroutine
import app.viewmodel3.IntEventViewModel
import com.cytalix.uilib.databinding.FragmentNotificationSetttingBinding
import com.cytalix.uilib.frag.NotificationSettingFragment
import com.cytalix.uselib.bianjava.PersonalSettings

/**
 * The private-chat message switch (message and gift notices together): the switch has toggled before onClick runs, so checked sends 2 and unchecked 1. The
 * confirmed value is stored in the session's settings and posted to retryCountEvents; a failure is posted there
 * too and leaves the switch to the observer.
 */
class PushSwitchListener(
    private val fragment: NotificationSettingFragment,
    private val binding: FragmentNotificationSetttingBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val status = if (binding.switchPushMessage.isChecked) 2 else 1
        val viewModel = fragment.mViewModel as IntEventViewModel
        viewModel.launchRequest(
            ChangeMessagePushSwitchCoroutine<String?>(status, null),
            { _ ->
                val current = UserSession.getPersonData()?.personalSettings ?: PersonalSettings()
                UserSession.getPersonData()?.personalSettings = current.copy(noticePrivateChatMessageStatus = status, noticePrivateChatGiftStatus = status)
                viewModel.retryCountEvents.value = success(status)
            },
            { error -> viewModel.retryCountEvents.value = failure(error.errorCode, error.errorMsg) },
            showLoading = true
        )
    }
}
