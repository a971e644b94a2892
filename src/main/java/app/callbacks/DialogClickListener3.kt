package app.callbacks

import android.view.View
import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.uilib.frag.ZCFragment

/**
 * The sign-up verification page's continue button: signs the e-mail up with the code typed so far
 * (ZCFragment.pendingText, kept by PasswordInputLambda) and the password from the first page.
 * kind is the click site; the sign-up page is the only one (0).
 */
class DialogClickListener3(private val fragment: ZCFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.mViewModel as LoginRegisterViewModel).bindEmail(fragment.pendingText, fragment.password)
    }
}
