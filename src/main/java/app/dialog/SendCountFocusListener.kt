/*
 * Restores the gift count when the count field loses focus while holding text that is not an
 * integer.
 */
package app.dialog

import android.view.View
import com.cytalix.uselib.databinding.DialogGiftListBinding
import com.cytalix.uselib.dialog.CommonGiftDialog

class SendCountFocusListener(private val binding: DialogGiftListBinding, private val dialog: CommonGiftDialog)
    : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val newCount = binding.etSendCount.text.toString()
        val number = newCount.toIntOrNull()
        // Empty text, "abc", or text out of Int range such as "99999999999" parses to null and
        // triggers the reset. Valid numbers are left as typed, and gaining focus never resets.
        if (!hasFocus && number == null) {
            dialog.resetSendCount()
            if (dialog.contentInflated) dialog.viewBinding.etSendCount.isEnabled = false
        }
    }
}
