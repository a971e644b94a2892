package app.callbacks

import android.view.View
import app.base.model.failure
import app.viewmodel3.AccountViewModel
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uilib.frag.ChangePasswordFragment
import com.cytalix.uselib.net.PP_NetManager

/**
 * The forgotten-password page's send button (kind 0): asks for a reset code to the e-mail typed on
 * the page; the answer goes to the view model's sendCodeResult, which starts the resend countdown.
 */
class ForgotCodeClickListener(
    private val kind: Int,
    private val fragment: ChangePasswordFragment,
    private val binding: ViewForgotCodeBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val email = binding.vfcEtEmail.text.toString().trim()
        val viewModel = fragment.mViewModel
        viewModel.launchRequest(
            { PP_NetManager.getApi().forgotPwdSendCode(email = email) },
            { data -> viewModel.sendCodeResult.setValue(app.base.model.success(data)) },
            { error -> viewModel.sendCodeResult.setValue(failure(error.errorCode, error.errorMsg ?: "")) },
            true
        )
    }
}
