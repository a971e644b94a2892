package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.cytalix.uilib.databinding.ItemSignUpPageEmailBinding
import com.cytalix.uilib.frag.ZCFragment

/** Keeps the sign-up page's e-mail (trimmed) on the fragment; it is checked when continue is tapped. */
class EmailInputWatcher(
    private val binding: ItemSignUpPageEmailBinding,
    private val fragment: ZCFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.emailAddress = binding.etEmail.text.toString().trim()
    }

    override fun afterTextChanged(s: Editable?) {}
}
