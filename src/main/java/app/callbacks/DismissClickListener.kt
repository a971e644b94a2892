/*
 * Routes a click to one of five targets by kind: clearing a sign-up email field, dismissing a
 * RechargeWebDialog or DLDiscountDialog, confirming a WishGiftConfirmDialog, or finishing a
 * QidongActivity for any other kind.
 */
package app.callbacks

import android.view.View
import app.actions.UserSession
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.dialog.WishGiftConfirmDialog
import com.cytalix.agoralib.dialog.DLDiscountDialog
import com.cytalix.uilib.act.QidongActivity
import com.cytalix.uilib.databinding.ItemSignUpPageEmailBinding
import com.cytalix.uselib.dialog.RechargeWebDialog

class DismissClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (kind) {
            0 -> {
                val binding = target as ItemSignUpPageEmailBinding
                binding.etEmail.setText("")
            }

            1 -> {
                val dialog = target as RechargeWebDialog
                dialog.dismiss()
            }

            2 -> {
                val dialog = target as DLDiscountDialog
                dialog.dismiss()
            }

            3 -> {
                val dialog = target as WishGiftConfirmDialog
                // Saves only a checked box, under a key prefixed by the account id, so account 42
                // uses "42ignoreRemindWishGift". An unchecked box writes nothing, so an earlier
                // saved true stays.
                if (dialog.isNoTipsChecked) {
                    val currentUserId = UserSession.accountId()
                    val key = "${currentUserId}ignoreRemindWishGift"
                    val sp = SPUtils.getInstance("")
                    sp.put(key, dialog.isNoTipsChecked)
                }
                // The dialog's callback runs before dismissal, whether or not the box was checked.
                dialog.onClick.invoke()
                dialog.dismiss()
            }

            else -> {
                val act = target as QidongActivity
                act.finish()
            }

        }

    }

}
