/*
 * Handles clicks according to clickSource. Source 0 submits a new password for the pending email;
 * any other source passes a list row's position to an adapter's item listener. The untyped binding
 * and activity parameters hold different types in each branch, and each branch casts them, so a
 * mismatched pair throws ClassCastException.
 */
package app.auth.ui

import android.view.View
import com.cytalix.uselib.bianjava.RequestRsp
import app.adapter.IntimateRankAdapter
import app.chat.ErrorStateHandler
import app.chat.RoomJoinCheckHandler
import app.base.BaseListAdapter
import app.ui.setVisible
import app.viewmodel3.ChangePwdByCodeCoroutine
import app.viewmodel3.LoginRegisterViewModel
import com.cytalix.uilib.act.ForgotPwdActivity
import com.cytalix.uilib.databinding.ViewForgotPwdBinding

class ForgotPwdClickListener(val clickSource: Int, val binding: Any?, val activity: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickSource) {
            0 -> {
                (binding as ViewForgotPwdBinding).run forgot@{
                    (activity as ForgotPwdActivity).run act@{
                        // The request is sent only when vfpEtNew and vfpEtOld hold identical text.
                        // Otherwise the error group is shown, and the next edit in either password
                        // watcher hides it again.
                        if (this@forgot.vfpEtNew.text.toString() == vfpEtOld.text.toString()) {
                            (viewModel as LoginRegisterViewModel).run vm@{
                                //新密码
                                val request = ChangePwdByCodeCoroutine(
                                    this@act.pendingEmail,
                                    this@forgot.vfpEtNew.text.toString(),
                                )
                                // pendingEmail was stored by SendCodeClickListener when the code
                                // was requested.
                                @Suppress("UNCHECKED_CAST")
                                this@vm.launchRequest(
                                    { request(this) as RequestRsp<Any?> },
                                    RoomJoinCheckHandler(this@vm, 1), ErrorStateHandler(this@vm, 1))
                            }
                        } else {
                            vfpGroupError.setVisible()
                        }
                    }
                }
            }

            else -> {
                //点击
                val adapter = binding as IntimateRankAdapter
                // In this branch binding is the adapter and activity is the row's view holder;
                // adapterPosition is read when the click happens, not when the row was bound.
                val holder = activity as BaseListAdapter.BindingViewHolder<*>
                adapter.clickListener.onItemClick(holder.adapterPosition)
            }
        }
    }
}
