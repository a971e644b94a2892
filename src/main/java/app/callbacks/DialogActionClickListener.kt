/*
 * Click handler for four targets picked by actionId: a ZC fragment's click logic, a remind dialog,
 * a video fragment that shows its lazily held CZDialog, and a hunt failure dialog.
 */
package app.callbacks

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uilib.dialog.HuntFailDialog
import com.cytalix.uilib.frag.ZCFragment
import com.cytalix.uselib.dialog.CZDialog
import com.cytalix.uselib.dialog.RemindAllDialog

class DialogActionClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val fragment = target as ZCFragment
                ZCFragment.handleClick(fragment)
            }

            1 -> {
                val dialog = target as RemindAllDialog
                // The dialog closes before extraAction receives the same clicked view; without an
                // extra action, the click only dismisses.
                dialog.dismiss()
                val action = dialog.extraAction
                if (action != null) {
                    action.onClick(v)
                }
            }

            2 -> {
                val fragment = target as LiMeVideoOpFragment
                // The dialog comes from the fragment's lazy holder, so repeated clicks show the
                // same instance through the shared dialog manager.
                val dialog = fragment.czDialogLazy.value as CZDialog
                val dialogManager = LiMeDelegate.dialogManager
                dialogManager.showDialog(dialog, false)
            }

            else -> {
                val dialog = target as HuntFailDialog
                // The callback receives 0 and runs while the dialog is still showing; dismiss
                // comes after it.
                dialog.onClick.invoke(0)
                dialog.dismiss()
            }
        }
    }
}
