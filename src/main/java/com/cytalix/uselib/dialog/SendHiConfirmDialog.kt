/*
 * Confirmation dialog for a say-hi action that costs useCoins coins, with a "don't remind again"
 * toggle stored in SPUtils for each source and account. The stored flag is read at construction
 * and again on every show, and it is written back only when the user confirms with enough coins.
 * The main button either runs sayHiClick or, when the balance is below useCoins, opens recharge.
 * Both paths dismiss the dialog.
 */
package com.cytalix.uselib.dialog

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.DialogSayHiSureBinding
import androidx.core.text.HtmlCompat
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import app.actions.UserSession

class SendHiConfirmDialog(
    context: Context,
    private val useCoins: Int,
    val from: String = "moment",
    val sayHiClick: () -> Unit
) :BaseBindingDialog<DialogSayHiSureBinding>(context) {

    var notShowAgain : Boolean ;

    init {
        // The key joins "ignoreRemind", from and the account id, so each source and account keeps
        // its own flag. The flag defaults to true when nothing is stored.
        notShowAgain = SPUtils.getInstance("").getBoolean("ignoreRemind"+from + UserSession.accountId(), true)
    }
    override fun setupContent() {
        setCancelable(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewBinding.run {

            if(notShowAgain){
                ivSelected.setImageResource(R.drawable.icon_not_show_agin_selected)
            }else{
                ivSelected.setImageResource(R.drawable.icon_not_show_agin_unselected)

            }
            // A missing profile counts as 0 coins. With too few coins the remind toggle is hidden
            // and the button offers recharge instead.
            if((UserSession.getPersonData()?.coins ?: 0) >= useCoins){
                llRemind.setVisible()
                tvNext.text = context.getString(R.string.sfmd_send)
            }else{
                llRemind.setGone()
                tvNext.text = context.getString(R.string.recharge)
            }

            tvUseCoin.text = "${useCoins}"
            tvHaveCoinNumber.text = "${UserSession.getPersonData()?.coins}"

            tvContent.text = HtmlCompat.fromHtml(context.getString(R.string.say_hi_confirm), 0)
            cardRecharge.setOnClickListener {
                if((UserSession.getPersonData()?.coins ?: 0) >= useCoins){
                    // Only this confirm path saves the toggle, so closing the dialog or going to
                    // recharge leaves the stored value unchanged.
                    if(notShowAgain){
                        SPUtils.getInstance("").put("ignoreRemind"+from + UserSession.accountId(), true)
                    }else{
                        SPUtils.getInstance("").put("ignoreRemind"+from + UserSession.accountId(), false)
                    }
                    sayHiClick.invoke()
                }else{
                    RechargeActivity.startWithPlaceNoGold(context ,from)
                }
                dismiss()
            }

            llRemind.setOnClickListener {
                notShowAgain = !notShowAgain
                if(notShowAgain){
                    ivSelected.setImageResource(R.drawable.icon_not_show_agin_selected)
                }else{
                    ivSelected.setImageResource(R.drawable.icon_not_show_agin_unselected)

                }
            }

            ivClose.setDebouncedClickListener({
                dismiss()
            })
        }
    }

    /**
     * After super.show(), this refreshes the balance and rereads the stored flag. A toggle that
     * was changed but never confirmed in an earlier showing is therefore discarded.
     */
    override fun show() {
        super.show()
        viewBinding.run {
            tvHaveCoinNumber.text = "${UserSession.getPersonData()?.coins}"
            notShowAgain = SPUtils.getInstance("").getBoolean("ignoreRemind"+from + UserSession.accountId(), true)
            if(notShowAgain){
                ivSelected.setImageResource(R.drawable.icon_not_show_agin_selected)
            }else{
                ivSelected.setImageResource(R.drawable.icon_not_show_agin_unselected)

            }
        }
    }
}
