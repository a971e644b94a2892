package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import app.ui.setGone
import com.cytalix.uilib.databinding.ViewForgotPwdBinding
import com.cytalix.uilib.frag.ChangePasswordFragment

class PasswordTextWatcher3(
    private val fragment: ChangePasswordFragment,
    private val binding: ViewForgotPwdBinding
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Six or more characters sets resetNewValid. Done is enabled only while both resetOldValid
        // and resetNewValid are true.
        fragment.resetNewValid = s != null && s.length >= 6
        binding.vfpTvDone.isEnabled = fragment.resetOldValid && fragment.resetNewValid
        // Any edit hides the error group.
        binding.vfpGroupError.setGone()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
