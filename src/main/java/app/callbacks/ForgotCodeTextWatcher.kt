package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import app.ui.setGone
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uilib.frag.ChangePasswordFragment

/** Verification-code input watcher. */
class ForgotCodeTextWatcher(val self: ChangePasswordFragment, val b: ViewForgotCodeBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The done button needs both flags, and this watcher updates only codeValid.
     * Whitespace-only input counts as empty. Any edit hides the error group.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        self.codeValid = s.isNullOrBlank().not()
        b.vfcTvDone.isEnabled = self.emailValid && self.codeValid
        b.vfcGroupError.setGone()
    }

    override fun afterTextChanged(s: Editable?) {}
}
