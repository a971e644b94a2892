/*
 * On click, this reads the live push switch and sends the matching status through the fragment's
 * view model. A retry action and an event handler are passed along, and error toasts are enabled.
 */
package app.callbacks

import android.view.View
import app.handlers.RetryAction
import app.viewmodel3.EventHandlerLambda
import app.viewmodel3.IntEventViewModel
import app.viewmodel3.LiveStartPushSwitchCoroutine
import com.cytalix.uilib.databinding.FragmentNotificationSetttingBinding
import com.cytalix.uilib.frag.NotificationSettingFragment

class PushSwitchClickListener(
    private val fragment: NotificationSettingFragment,
    private val binding: FragmentNotificationSetttingBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val isChecked = binding.switchPushLive.isChecked
        // A checked switch sends status 2 and an unchecked one sends 1. The same status is passed
        // to RetryAction so a retry sends the same value.
        val status = if (isChecked) 2 else 1

        val viewModel = fragment.mViewModel as IntEventViewModel
        viewModel.launchRequest(
            LiveStartPushSwitchCoroutine(status, null),
            RetryAction(status, 1, viewModel),
            EventHandlerLambda(viewModel, 0),
            showErrorToast = true
        )
    }
}
