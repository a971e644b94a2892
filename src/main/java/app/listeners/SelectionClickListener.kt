/*
 * Dispatches a click by actionType, casting target to the type each branch needs. Type 0 toggles
 * select-all on the conversation list. Type 1 cancels a web dialog. Type 2 tries to unlock a paid
 * moment. Type 3 runs the audience dialog's ad callback. Any other value dismisses the recharge
 * selector.
 */
package app.listeners

import android.view.View
import com.facebook.internal.WebDialog
import com.quadaria.lime_lib.dialog.LiMeMultiAudienceDialog
import com.cytalix.imlib.databinding.FragmentConversationsBinding
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uilib.dialog.RechargeLocalSelectorDialog
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog
import app.actions.UserSession
import app.chat.DialogArgs
import app.chat.ResultLambda
import app.moment.unlock.ShowMessageLambda
import app.moment.unlock.unlockCoroutine
import app.util.DebugLog

class SelectionClickListener(private val target: View.OnCreateContextMenuListener, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val b1 = target
        when (actionType) {
            0 -> {
                val fragment = b1 as ConversationsFragment
                val binding = fragment.requireBinding() as FragmentConversationsBinding
                // The select-all button's current selected state picks the direction: selected
                // clears all items and unselected selects them. A null adapter makes either a
                // no-op.
                if (binding.tvSelectAll.isSelected) {
                    val adapter = fragment.conversationAdapter
                    adapter?.selectAll(false)
                } else {
                    val adapter = fragment.conversationAdapter
                    adapter?.selectAll(true)
                }
            }
            1 -> {
                val dialog = b1 as WebDialog
                dialog.cancel()
            }
            2 -> {
                val dialog = b1 as PaidMomentUnlockDialog
                val paidContent = dialog.paidContent
                // The check uses >=, so a balance of 50 against a giftPrice of 50 passes. With no
                // loader, nothing is requested.
                if (UserSession.coinBalance() >= paidContent.giftPrice) {
                    val delegate = dialog.viewModel.loader
                    delegate?.request(
                        { unlockCoroutine(dialog) },
                        ResultLambda(dialog, 3),
                        ShowMessageLambda,
                        showErrorToast = true
                    )
                } else {
                    // With too few coins, DialogArgs for "paid_post" is shown, but only if an
                    // Activity can be found from the dialog's context; otherwise the click does
                    // nothing.
                    val context = dialog.context
                    val currentActivity = DebugLog.findActivity(context)
                    if (currentActivity != null) {
                        DialogArgs.create(currentActivity, "paid_post").showStatusWithDefaults()
                    }
                }
            }
            3 -> {
                val dialog = b1 as LiMeMultiAudienceDialog
                dialog.onAdClick.invoke()
            }
            else -> {
                val dialog = b1 as RechargeLocalSelectorDialog
                dialog.dismiss()
            }
        }
    }
}
