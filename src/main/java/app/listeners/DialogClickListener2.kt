/*
 * Dispatches a click by actionType against a target of the matching type. Type 0 leaves the
 * conversation list's select mode. Type 1 dismisses the paid-moment unlock dialog. Any other value
 * dismisses the multi-anchor dialog, then passes the same view to its detailAction.
 */
package app.listeners

import android.view.View
import com.quadaria.lime_lib.dialog.LiMeMultiAnchorInfoDialog
import com.cytalix.imlib.frag.ConversationsFragment
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog

class DialogClickListener2(private val target: Any, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val b = target
        when (actionType) {
            0 -> {
                val fragment = b as ConversationsFragment
                fragment.setSelectMode(false)
            }
            1 -> {
                val dialog = b as PaidMomentUnlockDialog
                dialog.dismiss()
            }
            else -> {
                val dialog = b as LiMeMultiAnchorInfoDialog
                dialog.dismiss()
                dialog.detailAction.onClick(view)
            }
        }
    }
}
