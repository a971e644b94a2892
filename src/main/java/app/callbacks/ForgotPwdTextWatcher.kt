package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import app.ui.setGone
import com.cytalix.uilib.databinding.ViewForgotPwdBinding
import com.cytalix.uilib.frag.ChangePasswordFragment

/** New-password input watcher. */
class ForgotPwdTextWatcher(val self: ChangePasswordFragment, val b: ViewForgotPwdBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Six or more characters set resetOldValid, while e.g. five keeps done disabled and null
        // counts as 0. Done also needs resetNewValid.
        self.resetOldValid = (s?.length ?: 0) >= 6
        b.vfpTvDone.isEnabled = self.resetOldValid && self.resetNewValid
        b.vfpGroupError.setGone()
    }

    override fun afterTextChanged(s: Editable?) {}
}
