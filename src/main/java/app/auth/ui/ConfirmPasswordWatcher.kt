/*
 * Sets codeValid when the edited field has at least six characters, and enables the done button
 * only when NewPasswordWatcher's emailValid is also set; any edit hides the error group.
 */
package app.auth.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.setGone
import com.cytalix.uilib.act.ForgotPwdActivity
import com.cytalix.uilib.databinding.ViewForgotPwdBinding

class ConfirmPasswordWatcher(val activity: ForgotPwdActivity, val binding: ViewForgotPwdBinding) :
        TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //确认密码输入
        activity.codeValid = (s?.length ?: 0) >= 6
        binding.vfpTvDone.isEnabled = activity.emailValid && activity.codeValid
        binding.vfpGroupError.setGone()
    }

    override fun afterTextChanged(s: Editable?) {}
}
