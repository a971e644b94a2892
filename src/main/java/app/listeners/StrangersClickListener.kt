/*
 * Dispatches a click by actionType. Type 0 handles back on the strangers list. Type 1 opens
 * ForgotPwdActivity from DLActivity. Any other value dismisses the SVIP dialog and forwards the
 * view to its goSVip listener.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.cytalix.imlib.dialog.YDSVipDialog
import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.uilib.act.DLActivity
import com.cytalix.uilib.act.ForgotPwdActivity

class StrangersClickListener(private val target: View.OnCreateContextMenuListener, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val b1 = target
        when (actionType) {
            0 -> {
                val fragment = b1 as StrangersConversationFragment
                val adapter = fragment.conversationAdapter
                // Back pops the fragment unless the adapter exists and is in multiple-choice mode,
                // in which case it only leaves edit mode.
                if (adapter == null || !adapter.multipleChoiceMode) {
                    fragment.pop()
                } else {
                    fragment.setEditMode(false)
                }
            }
            1 -> {
                val activity = b1 as DLActivity
                activity.startActivity(Intent(activity, ForgotPwdActivity::class.java))
            }
            else -> {
                val dialog = b1 as YDSVipDialog
                dialog.dismiss()
                dialog.goSVip.onClick(view)
            }
        }
    }
}
