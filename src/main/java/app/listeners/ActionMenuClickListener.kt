/*
 * Routes a click to one of five actions chosen by actionType, casting the shared target to the
 * type that branch expects, so a mismatched pair throws ClassCastException. Type 0 passes the
 * adapter's selected conversations to confirmDelete and logs an event. Type 1 hides two views of
 * the club binding. Type 2 delegates to a static handler. Type 3 dismisses the unlock dialog. Any
 * other value forwards the click to the multi-anchor dialog's callAction.
 */
package app.listeners

import android.view.View
import com.quadaria.lime_lib.dialog.LiMeMultiAnchorInfoDialog
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uilib.databinding.FragmentClubInBinding
import com.cytalix.uilib.frag.ClubInFragment
import com.cytalix.uilib.frag.SJHYFragment
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog
import app.analytics.EventTracker2
import app.ui.setGone

class ActionMenuClickListener(private val target: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val b1 = target
        when (actionType) {
            0 -> {
                val fragment = b1 as ConversationsFragment
                val selected = fragment.conversationAdapter
                // A missing adapter yields an empty list, so confirmDelete is still called and the
                // event is still logged.
                val selectedItems = selected?.getSelectedItems() ?: emptyList()
                fragment.confirmDelete(selectedItems)
                EventTracker2.logEvent("click_delete_select_message", null)
            }
            1 -> {
                val fragment = b1 as ClubInFragment
                val rv = fragment.requireBinding() as FragmentClubInBinding
                val b = rv.fciRv
                b.setGone()
                val lay = fragment.requireBinding() as FragmentClubInBinding
                val b2 = lay.fciViewBack
                b2.setGone()
            }
            2 -> SJHYFragment.onActionClick(b1 as SJHYFragment)
            3 -> {
                val dialog = b1 as PaidMomentUnlockDialog
                dialog.dismiss()
            }
            else -> {
                val dialog = b1 as LiMeMultiAnchorInfoDialog
                dialog.callAction.onClick(view)
            }
        }
    }
}
