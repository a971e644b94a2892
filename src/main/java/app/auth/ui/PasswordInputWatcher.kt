/*
 * On each edit, copies the trimmed password into the activity, and enables sign-in only for
 * lengths 6 through 12 inclusive.
 */
package app.auth.ui

import android.text.Editable
import android.text.TextWatcher
import com.cytalix.uilib.act.DLActivity
import com.cytalix.uilib.databinding.ItemSignInPagePwdBinding

class PasswordInputWatcher(
    val activity: DLActivity,
    val binding: ItemSignInPagePwdBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads etPwd rather than s; "  abc123 " trims to 6 characters and enables sign-in, while
        // 13 characters disable it.
        binding.etPwd.text.toString().trim().let {
            activity.password = it
        }
        binding.tvSignIn.isEnabled =
            activity.password.length in 6..12
    }

    override fun afterTextChanged(s: Editable?) {}
}
