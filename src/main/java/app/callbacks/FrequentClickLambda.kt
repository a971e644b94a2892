/*
 * Function object for a ZCFragment that relies on the fragment's verificationJob being null when
 * no verification is running. It calls the LoginRegisterViewModel with the fragment's email
 * address.
 */
package app.callbacks

import app.download.ToastUtil
import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.uilib.frag.ZCFragment
import jm.Tips

class FrequentClickLambda(private val fragment: ZCFragment) : () -> Unit {
    // Sends a verification code unless a request is still pending
    override fun invoke() {
        if (fragment.verificationJob == null) {
            (fragment.viewModel as LoginRegisterViewModel).sendVerification(fragment.emailAddress)
        } else {
            ToastUtil.show(Tips.tips_frequent_clicks)
        }
    }
}
