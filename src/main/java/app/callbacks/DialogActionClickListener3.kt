/*
 * Routes a click to one of five targets by kind. Kind 0 pops a RechargeFragment, 1 opens the SVIP
 * dialog from a SendGiftDialog, 2 passes a UserHuntFragment to its static click handler, 3
 * dismisses a LiMeGameDialog, and any other kind dismisses a RechargeDiscountDialog.
 */
package app.callbacks

import android.view.View
import com.quadaria.lime_lib.dialog.LiMeGameDialog
import com.cytalix.agoralib.frag.UserHuntFragment
import com.cytalix.uilib.dialog.RechargeDiscountDialog
import com.cytalix.uilib.frag.RechargeFragment
import com.cytalix.uselib.dialog.SendGiftDialog

class DialogActionClickListener3(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The cast throws if kind and target disagree; the local is named dialog even
                // though this target is a fragment.
                val dialog = target as RechargeFragment
                // When canPop is false the click does nothing.
                if (dialog.canPop) {
                    dialog.pop()
                }
            }

            1 -> {
                val dialog = target as SendGiftDialog
                dialog.openSvipDialog()
            }

            2 -> {
                val dialog = target as UserHuntFragment
                UserHuntFragment.handleClick(dialog)
            }

            3 -> {
                val dialog = target as LiMeGameDialog
                dialog.dismiss()
            }
            else -> {
                val dialog = target as RechargeDiscountDialog
                dialog.dismiss()
            }

        }

    }

}
