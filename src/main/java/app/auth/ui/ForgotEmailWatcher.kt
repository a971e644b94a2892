/*
 * Checks the typed email with the same pattern EmailInputWatcher uses, stores the result in
 * codeSent, and refreshes the done and send buttons from it.
 */
package app.auth.ui

import android.text.Editable
import android.text.TextWatcher
import com.cytalix.uilib.act.ForgotPwdActivity
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import java.util.regex.Pattern

class ForgotEmailWatcher(val activity: ForgotPwdActivity, val binding: ViewForgotCodeBinding) :
        TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Matches s untrimmed, so a trailing space makes codeSent false.
        activity.codeSent = Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}\$", s)
        binding.vfcTvDone.isEnabled = activity.codeSent && activity.resetPending
        // While a countdown job exists, ResendCountdownJob owns the send button; it re-enables the
        // button from codeSent when it clears timerJob.
        if (activity.timerJob == null) {
            binding.vfcTvSend.isEnabled = activity.codeSent
            binding.vfcTvSend.isSelected = false
        }

    }

    override fun afterTextChanged(s: Editable?) {}
}
