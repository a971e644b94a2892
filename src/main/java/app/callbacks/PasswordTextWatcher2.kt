package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import app.ui.setGone
import com.cytalix.uilib.databinding.ViewChangePwdBinding
import com.cytalix.uilib.frag.ChangePasswordFragment

class PasswordTextWatcher2(
    private val fragment: ChangePasswordFragment,
    private val binding: ViewChangePwdBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Six or more characters sets this flag. Done needs both this flag and changeOldValid. Any
        // edit hides the error group.
        fragment.changeNewValid = (s?.length ?: 0) >= 6

        binding.vcpTvDone.isEnabled = fragment.changeOldValid && fragment.changeNewValid
        binding.vcpGroupError.setGone()
    }

    override fun afterTextChanged(s: Editable?) {}
}
