/*
 * Handles clicks according to clickSource. Source 0 requests a reset for the typed email and code;
 * any other source passes a list row's position to a RankAdapter listener. For source 0 the roles
 * are the reverse of ForgotPwdClickListener: binding holds the activity and activity holds the
 * code view binding.
 */
package app.auth.ui

import android.view.View
import app.adapter.RankAdapter
import app.chat.BlockTipLambda
import app.chat.ListUpdateLambda
import app.base.BaseListAdapter
import app.viewmodel3.ForgotPwdResetContinuation
import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uilib.act.ForgotPwdActivity
import com.cytalix.uilib.databinding.ViewForgotCodeBinding

class SendCodeClickListener(val clickSource: Int, val binding: Any?, val activity: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickSource) {
            0 -> {
                (binding as ForgotPwdActivity).run act@{
                    (this@SendCodeClickListener.activity as ViewForgotCodeBinding).run forgot@{
                        //发送验证码，等待返回
                        this@act.pendingEmail = vfcEtEmail.text.toString()
                        (viewModel as LoginRegisterViewModel).run vm@{
                            // pendingEmail is stored untrimmed before the request, and
                            // ForgotPwdClickListener later sends it together with the new
                            // password.
                            val request = ForgotPwdResetContinuation(this@act.pendingEmail, vfcEtCode.text.toString())
                            @Suppress("UNCHECKED_CAST")
                            this@vm.launchRequest({ request(this) as RequestRsp<Any?> },
                                BlockTipLambda(this@vm, 1), ListUpdateLambda(this@vm, 1))
                        }
                    }
                }
            }

            else -> {
                //点击
                val adapter = binding as RankAdapter
                // adapterPosition is read when the click happens, not when the row was bound.
                val holder = activity as BaseListAdapter.BindingViewHolder<*>
                adapter.clickListener.onItemClick(holder.adapterPosition)
            }
        }
    }
}
