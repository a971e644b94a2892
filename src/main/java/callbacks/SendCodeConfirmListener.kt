package callbacks

import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.uilib.frag.ZCFragment

/** Confirmed in the send-code dialog: the verification code is sent to the entered e-mail. */
class SendCodeConfirmListener(private val fragment: ZCFragment) : () -> Unit {
    override fun invoke() {
        (fragment.mViewModel as LoginRegisterViewModel).sendVerification(fragment.emailAddress)
    }
}
