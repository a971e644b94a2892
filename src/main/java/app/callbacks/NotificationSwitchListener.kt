/*
 * Click handler for the online push setting. It turns the switch into a state code and launches a
 * request through the fragment's view model with loading shown. SettingsUpdateLambda gets the same
 * state, and the LiveDataPostAction is built with 1.
 */
package app.callbacks

import android.view.View

import com.cytalix.uilib.databinding.FragmentNotificationSetttingBinding
import com.cytalix.uilib.frag.NotificationSettingFragment

import app.viewmodel3.IntEventViewModel
import app.viewmodel3.OnlinePushSwitchCoroutine
import app.viewmodel3.SettingsUpdateLambda
import app.live.LiveDataPostAction

class NotificationSwitchListener(private val fragment: NotificationSettingFragment, private val binding: FragmentNotificationSetttingBinding) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // A checked switch is sent as 2, an unchecked one as 1
        val state = if (binding.switchPushOnline.isChecked) 2 else 1
        (fragment.viewModel as IntEventViewModel).launchRequest(OnlinePushSwitchCoroutine(state,null),SettingsUpdateLambda(state,fragment.viewModel as IntEventViewModel), LiveDataPostAction(fragment.viewModel as IntEventViewModel,1), showLoading = true)
    }
}
