/*
 * Click listener whose type code picks the action, casting target and extra to that action's
 * types. Type 0 saves the email text as the fragment's code and then starts the reset-code request
 * with it and the entered code. Type 1 forwards the row position and view id to the moment list
 * listener. Any other type opens the image viewer on the string passed as extra.
 */
package app.callbacks

import android.view.View

import androidx.activity.ValueDispatchLambda
import androidx.recyclerview.widget.RecyclerView

import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uilib.frag.ChangePasswordFragment
import app.viewmodel3.DispatchLambda
import app.viewmodel3.ForgotPwdResetCodeCoroutine
import app.moment.ui.MomentListAdapter
import app.chat.message.MessageAdapter
import viewer.ImageViewerLauncher

class FragmentClickListener(private val type: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (type) {
            0 -> {
                val fragment = target as ChangePasswordFragment
                val binding = (extra as ViewForgotCodeBinding)
                fragment.code = binding.vfcEtEmail.text.toString()
                fragment.mViewModel.launchRequest(ForgotPwdResetCodeCoroutine(fragment.code, binding.vfcEtCode.text.toString(), null), ValueDispatchLambda(fragment.mViewModel, 2), DispatchLambda(1, fragment.mViewModel))
            }
            1 -> (target as MomentListAdapter).itemClickListener.onItemClick((extra as RecyclerView.ViewHolder).bindingAdapterPosition, it!!.id)
            else -> {
                val adapter = target as MessageAdapter
                ImageViewerLauncher.create(adapter.viewerHost, extra as String, adapter.viewerConfig).show()
            }
        }
    }
}
