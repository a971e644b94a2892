/*
 * Checks the email again on every text change in the forgot-code view and updates the Done and
 * Send buttons from the result.
 */
package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uilib.frag.ChangePasswordFragment
import java.util.regex.Pattern

class EmailTextWatcher(
    private val fragment: ChangePasswordFragment,
    private val binding: ViewForgotCodeBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.emailValid = Pattern.matches(
            "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$",
            s ?: ""
        )
        binding.vfcTvDone.isEnabled = fragment.emailValid && fragment.codeValid

        // While a countdown job exists, the Send button's state is left alone.
        if (fragment.countdownJob == null) {
            binding.vfcTvSend.isEnabled = fragment.emailValid
            binding.vfcTvSend.isSelected = false
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
