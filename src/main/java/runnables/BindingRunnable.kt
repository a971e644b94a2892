package runnables

import com.blankj.utilcode.util.KeyboardUtils
import com.cytalix.agoralib.databinding.DialogGiftDlBinding

/**
 * Delayed step on the gift dialog's count field: action 2 opens the keyboard on it, any other
 * action hides it.
 */
class BindingRunnable(private val binding: DialogGiftDlBinding, private val action: Int) : Runnable {
    override fun run() {
        if (action == 2) {
            KeyboardUtils.showSoftInput(binding.etCount)
        } else {
            KeyboardUtils.hideSoftInput(binding.etCount)
        }
    }
}
