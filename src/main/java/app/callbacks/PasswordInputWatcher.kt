package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.cytalix.uilib.databinding.ItemSignUpPageEmailBinding
import com.cytalix.uilib.frag.ZCFragment

/** Keeps the sign-up page's password (trimmed) on the fragment; its length is checked when continue is tapped. */
class PasswordInputWatcher(
    private val binding: ItemSignUpPageEmailBinding,
    private val fragment: ZCFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.password = binding.etPwd.text.toString().trim()
    }

    override fun afterTextChanged(s: Editable?) {}
}
