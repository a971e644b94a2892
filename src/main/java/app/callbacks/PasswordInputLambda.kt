/*
 * Sign-up password callback that enables continue when the Boolean is true, hides the verification
 * item and saves the text as pendingText.
 */
package app.callbacks

import com.cytalix.uilib.databinding.ItemSignUpPageVerificationBinding
import com.cytalix.uilib.frag.ZCFragment

import app.ui.setGone

class PasswordInputLambda(private val binding: ItemSignUpPageVerificationBinding, private val fragment: ZCFragment) : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {
        binding.tvContinuePwd.isEnabled = p2
        binding.page2Verification6.setGone()
        fragment.pendingText = p1
    }
}
