/*
 * Routes clicks by kind with an owner and an extra whose types depend on kind: posting the
 * push-post switch state, loading a gift banner, or passing a payment config to the adapter's item
 * listener. If kind, owner and extra don't match, the casts throw ClassCastException.
 */
package app.callbacks

import android.view.View
import app.adapter.PaymentAdapter
import app.live.MultiOpPostAction
import com.cytalix.uselib.bianjava.RequestRsp
import app.viewmodel3.IntEventViewModel
import app.viewmodel3.PersonalGenderLambda
import app.viewmodel3.PostPushSwitchCoroutine
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import com.cytalix.uilib.databinding.FragmentNotificationSetttingBinding
import com.cytalix.uilib.frag.NotificationSettingFragment
import com.cytalix.uselib.bianjava.PP_GlobalConfigData

/** Routes [View.OnClickListener.onClick] by [kind]. */
class ViewClickRouter(val kind: Int, val owner: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = owner as NotificationSettingFragment
                val b = extra as FragmentNotificationSetttingBinding
                // The switch's checked state maps to status 2 and the unchecked state to 1.
                val status = if (b.switchPushPost.isChecked) 2 else 1
                val viewModel = self.requireViewModel() as IntEventViewModel
                // The request lambda runs PostPushSwitchCoroutine with that status, and the same
                // status and view model are handed to PersonalGenderLambda and to
                // MultiOpPostAction as the other two arguments of launchRequest.
                viewModel.launchRequest({ PostPushSwitchCoroutine(status).invoke(this) as RequestRsp<String?> }, PersonalGenderLambda(status, viewModel), MultiOpPostAction(viewModel, 1))
            }
            1 -> {
                val self = owner as UnityRoomGiftNewDialog
                val array = UnityRoomGiftNewDialog.roomGiftConfigs
                // For this kind, extra must be the String that loadBanner takes.
                self.loadBanner(extra as String)
            }
            else -> {
                val self = owner as PaymentAdapter
                val pay = extra as PP_GlobalConfigData.PayConfig
                // The clicked row's pay config is forwarded to the adapter's listener.
                self.onItemClickListener(pay)
            }
        }
    }
}
