/*
 * Click handler that maps modes 0 to 4 onto a target-specific action. These are a conversations
 * header action, going back, cancelling a pending call, finishing an activity, or opening a region
 * selector from a recharge dialog.
 */
package app.listeners

import com.cytalix.uilib.dialog.LocalFlagSelectListener
import android.view.View
import com.cytalix.agoralib.frag.PretendHuntFragment
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uilib.act.QidongActivity
import com.cytalix.uilib.dialog.RechargeDialog
import com.cytalix.uilib.dialog.RechargeLocalSelectorDialog
import com.cytalix.uilib.frag.ChangePasswordFragment

class FragmentClickListener(
    val target: View.OnCreateContextMenuListener,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode) {
            0 -> ConversationsFragment.onHeaderActionClick(target as ConversationsFragment)
            1 -> (target as ChangePasswordFragment).goBack()
            2 -> with(target as PretendHuntFragment) {
                // The call is cancelled only while hangupReady is false and the parent fragment is
                // non-null. Otherwise the click is ignored.
                if (!hangupReady) parentDlFragment?.cancelCall()
            }
            3 -> (target as QidongActivity).finish()
            else -> with(target as RechargeDialog) {
                // The selector dialog gets the recharge dialog's context and a listener built on
                // this recharge dialog.
                RechargeLocalSelectorDialog(context, LocalFlagSelectListener(this)).show()
            }
        }
    }
}
