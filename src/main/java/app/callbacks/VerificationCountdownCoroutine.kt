/*
 * Runs a 60-second resend countdown on the change-password fragment's verification-code send
 * button. It updates the label once a second and restores the button when time runs out.
 */
package app.callbacks

import com.cytalix.uilib.R
import com.cytalix.uilib.frag.ChangePasswordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun runVerificationCountdown(fragment: ChangePasswordFragment) {
    val defaultCountdownTime = 60
    for (i in 0 until defaultCountdownTime) {
        delay(1000)
        // Seconds left after this tick. For example, i=0 gives 59 after the first second, and i=59
        // gives 0 after the sixtieth.
        val countdownTime = defaultCountdownTime - (i + 1)
        if (countdownTime == 0) {
            // Restore the send button once the countdown has run out
            withContext(Dispatchers.Main) {
                fragment.forgotCodeBinding?.vfcTvSend?.text =
                    fragment.getText(R.string.f_forgot_code_send)
                // The enabled state follows pendingFlagL instead of always becoming true.
                fragment.forgotCodeBinding?.vfcTvSend?.isEnabled = fragment.pendingFlagL
                fragment.forgotCodeBinding?.vfcTvSend?.isSelected = false
                // The job is cancelled and cleared on the final tick, so the fragment no longer
                // holds a reference to it.
                fragment.countdownJob?.cancel()
                fragment.countdownJob = null
            }
        } else {
            fragment.forgotCodeBinding?.vfcTvSend?.text = "($countdownTime)"
        }
    }
}
