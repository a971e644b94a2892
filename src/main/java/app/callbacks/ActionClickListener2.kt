package app.callbacks

import android.view.View
import app.base.model.PP_RequestResult
import app.base.BaseListAdapter.BindingViewHolder
import app.lime.audience.MultiGiftSelectAdapter
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uilib.databinding.ViewChangePwdBinding
import com.cytalix.uilib.frag.ChangePasswordFragment
import com.cytalix.uselib.net.PP_NetManager

/**
 * Kind 0: "Done" on the change-password page (first: its binding, second: the fragment) sends
 * the old and new password (MD5); the answer goes to changePwdResult, with the new password as
 * typed as data on success. Kind 1: a tap on an anchor's avatar in the gift dialog's selected-anchor strip
 * (first: the adapter, second: the holder) opens that anchor's details.
 */
class ActionClickListener2(private val kind: Int, private val first: Any, private val second: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = first as ViewChangePwdBinding
                val fragment = second as ChangePasswordFragment
                val oldPassword = EncryptUtils.encryptMD5ToString(binding.vcpEtOld.text.toString())
                val typed = binding.vcpEtNew.text.toString()
                val newPassword = EncryptUtils.encryptMD5ToString(typed)
                val viewModel = fragment.mViewModel
                viewModel.launchRequest(
                    { PP_NetManager.getApi().changePwdByOld(oldPassword = oldPassword, newPassword = newPassword) },
                    // The saved sign-in keeps the password as typed: the start hashes it as the sign-in screen does
                    { viewModel.changePwdResult.setValue(PP_RequestResult(true, typed)) },
                    { error -> viewModel.changePwdResult.setValue(viewModel.failure(error.errorCode, error.errorMsg ?: "")) },
                    showLoading = true,
                    showErrorToast = false
                )
            }
            1 -> {
                val adapter = first as MultiGiftSelectAdapter
                val holder = second as BindingViewHolder<*>
                adapter.clickHandler.onDetailClick(holder.adapterPosition)
            }
        }
    }
}
