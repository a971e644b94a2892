/*
 * Applies a choice from the gift count list, then hides the lists in every case. "Other" enables
 * the count field with the cursor at the end and opens the keyboard. Any other value becomes the
 * count, and the field is locked.
 */
package app.dialog

import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.uselib.databinding.DialogSendGiftBinding
import com.cytalix.uselib.dialog.SendGiftDialog

class GiftTextSelectedAction(
    private val binding: DialogSendGiftBinding,
    private val dialog: SendGiftDialog
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        // An exact, case-sensitive match. Any other string is written into the field as it is.
        if (value == "Other") {
            binding.dsgEtCount.isEnabled = true
            binding.dsgEtCount.setSelection(binding.dsgEtCount.length())
            KeyboardUtils.showSoftInput(binding.dsgEtCount)
        } else {
            binding.dsgEtCount.setText(value)
            binding.dsgEtCount.isEnabled = false
        }
        dialog.hideCountLists()
    }
}
