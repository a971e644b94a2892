/*
 * Routes a click by flag, casting trigger and target to the types each branch needs, so a
 * mismatched pair throws ClassCastException. Flag 0 hands a gift to the danmu view's gift
 * callback, 1 shows a banner in the gift dialog, and any other value requests a reset code for the
 * typed email.
 */
package app.danmu.listener

import android.view.KeyEvent
import android.view.View
import app.chat.ActionLambda
import app.chat.PopupResultLambda
import app.download.ToastUtil
import app.viewmodel3.ForgotPwdCodeCoroutine
import com.quadaria.lime_lib.widget.danmu.DanmuView
import com.cytalix.uilib.act.ForgotPwdActivity
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uselib.bianjava.DanmuGift
import com.cytalix.uselib.dialog.CommonGiftDialog
import jm.Tips

class ActionClickListener(val trigger: KeyEvent.Callback, val target: Any, val flag : Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(flag) {
            0 -> {
                trigger as DanmuView
                trigger.onGiftClick.invoke(target as DanmuGift)
            }
            1 -> {
                trigger as CommonGiftDialog
                trigger.showBanner(target as String)
            }
            else -> {
                trigger as ForgotPwdActivity
                target as ViewForgotCodeBinding
                // A non-null timerJob blocks the request; only when it is null does a click ask
                // for another code, otherwise it shows a toast.
                if (trigger.timerJob == null) {
                    val email = target.vfcEtEmail.text.toString()
                    trigger.mViewModel.launchRequest(
                        block = { ForgotPwdCodeCoroutine(email).invokeSuspend() },
                        success = PopupResultLambda(trigger.mViewModel, 1),
                        error = ActionLambda(trigger.mViewModel, 1)
                    )
                } else {
                    ToastUtil.show(Tips.tips_frequent_clicks)
                }
            }
        }
    }
}
