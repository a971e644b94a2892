/*
 * On each edit, copies the trimmed email text into the activity, and enables the continue button
 * only when that copy matches the whole email pattern.
 */
package app.auth.ui

import android.text.Editable
import android.text.TextWatcher
import com.cytalix.uilib.act.DLActivity
import com.cytalix.uilib.databinding.ItemSignInPageEmailBinding
import java.util.regex.Pattern

class EmailInputWatcher(
    val activity: DLActivity,
    val binding: ItemSignInPageEmailBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.etEmail.text.toString().trim().let {
            activity.email = it
        }
        binding.tvContinue.isEnabled =
            Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}\$", activity.email)
    }

    override fun afterTextChanged(s: Editable?) {}
}
