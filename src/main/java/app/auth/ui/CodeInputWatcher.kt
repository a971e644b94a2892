/*
 * Tracks whether the reset code field holds text, and enables the done button only when both that
 * flag and codeSent are set; ForgotEmailWatcher updates codeSent. Any edit hides the error group.
 */
package app.auth.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.setGone
import com.cytalix.uilib.act.ForgotPwdActivity
import com.cytalix.uilib.databinding.ViewForgotCodeBinding

class CodeInputWatcher(val activity: ForgotPwdActivity, val binding: ViewForgotCodeBinding) :
        TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whitespace-only input counts as empty, so "   " leaves resetPending false.
        activity.resetPending = s?.isNotBlank()?:false
        binding.vfcTvDone.isEnabled = activity.codeSent && activity.resetPending
        binding.vfcGroupError.setGone()
    }

    override fun afterTextChanged(s: Editable?) {}
}
