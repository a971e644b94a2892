package app.callbacks

import android.view.View
import com.cytalix.agoralib.dialog.DLDiscountDialog
import com.cytalix.uilib.frag.ZCFragment

/**
 * One click listener for two screens; actionId picks the target: 0 ZCFragment's verification
 * page, any other value DLDiscountDialog's recharge button.
 */
class DialogActionListener(private val target: Any, private val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> ZCFragment.handleClick(target as ZCFragment)
            else -> {
                // The offer dialog closes before the recharge it offers starts.
                val dialog = target as DLDiscountDialog
                dialog.dismiss()
                dialog.rechargeAction.onClick(v)
            }
        }
    }
}
