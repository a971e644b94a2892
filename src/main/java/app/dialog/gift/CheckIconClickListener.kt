/*
 * Forwards a click to the account dialog's own click listener only while the check icon is
 * selected, and logs the icon's selection state on every tap.
 */
package app.dialog.gift

import android.view.View
import com.blankj.utilcode.util.n_2
import com.cytalix.uilib.databinding.DialogScAccountBinding
import com.cytalix.uilib.dialog.SCAccountDialog

class CheckIconClickListener(private val binding: DialogScAccountBinding, private val dialog: SCAccountDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        n_2.a("-----iv_check.isSelected :" + binding.ivCheck.isSelected)
        if (binding.ivCheck.isSelected) {
            dialog.clickListener.onClick(view)
        }
    }
}
