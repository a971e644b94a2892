/*
 * Click listener whose type code selects one of three actions, casting target and extra to the
 * types that action needs. Type 0 submits a password change through the fragment's view model when
 * the two password fields hold the same text, and otherwise reveals the error group. Type 1
 * forwards the row's adapter position and the clicked view id to the moment list item listener.
 * Any other type opens a video message in the image and video viewer, scaled down to fit the
 * screen.
 */
package app.callbacks

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.cytalix.imlib.frag.ImageVideoViewerDialogFragment
import com.cytalix.uilib.databinding.ViewForgotPwdBinding
import com.cytalix.uilib.frag.ChangePasswordFragment
import com.cytalix.uselib.bianjava.NormalVideoMessageEntity
import com.cytalix.uselib.bianjava.toFreeMediaEntity

import app.viewmodel3.ChangePwdCoroutine
import app.viewmodel3.MultiCaseHandler
import app.viewmodel3.ViewModelDispatchLambda
import app.moment.ui.MomentListAdapter
import app.chat.message.MessageAdapter
import common.AccountManager
import app.ui.setVisible

import me.yokeyword.fragmentation.SupportActivity

import kotlin.math.min

class ForgotPasswordClickListener(private val type: Int, private val target: Any, private val extra: Any) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (type) {
            0 -> {
                val binding = (target as ViewForgotPwdBinding)
                val fragment = extra as ChangePasswordFragment
                if (binding.vfpEtNew.text.toString() == binding.vfpEtOld.text.toString()) {
                    // The request carries the code stored on the fragment and the text of the new
                    // password field.
                    fragment.viewModel.launchRequest(ChangePwdCoroutine(fragment.code, binding.vfpEtNew.text.toString(), null), MultiCaseHandler(fragment.viewModel, 0), ViewModelDispatchLambda(fragment.viewModel, 0))
                } else binding.vfpGroupError.setVisible()
            }
            // it!! assumes the click always arrives with a non-null view.
            1 -> (target as MomentListAdapter).itemClickListener.onItemClick((extra as RecyclerView.ViewHolder).bindingAdapterPosition, it!!.id)
            else -> {
                val msg = target as NormalVideoMessageEntity
                val adapter = extra as MessageAdapter
                val freeMediaEntity = msg.toFreeMediaEntity()
                var width = freeMediaEntity.mediaWidth
                var height = freeMediaEntity.mediaHeight
                // Shrinks the media to fit 80% of the screen, keeping its aspect ratio
                val maxWidth = AccountManager.screenWidth() * 0.8f
                val maxHeight = AccountManager.screenHeight() * 0.8f
                // Media already inside both limits is never enlarged. For example, 2000x1000 media
                // on a 1080x1920 screen gives limits of 864x1536 and a ratio of min(0.432, 1.536)
                // = 0.432, which yields 864x432.
                if (width > maxWidth || height > maxHeight) {
                    val ratio: Float = min((maxWidth / width), (maxHeight / height))
                    width = (width * ratio).toInt()
                    height = (height * ratio).toInt()
                    freeMediaEntity.mediaWidth = width
                    freeMediaEntity.mediaHeight = height
                }

                val list = listOf(freeMediaEntity)
                // The viewer takes its media as a JSON list, here with this single entry, and the
                // remaining arguments are fixed at 0.
                val mediaListString = GsonUtils.toJson(list)
                val activity = adapter.context as SupportActivity
                val fragment = ImageVideoViewerDialogFragment()
                val bundle = Bundle()
                bundle.putString("mediaListString", mediaListString)
                bundle.putInt("lockNumber", 0)
                bundle.putInt("accountId", 0)
                bundle.putInt("premiumGiftPrice", 0)
                bundle.putInt("messageId", 0)
                fragment.arguments = bundle
                activity.startRootFragment(fragment)
            }
        }
    }
}
