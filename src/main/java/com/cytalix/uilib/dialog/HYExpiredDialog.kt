/*
 * Shows an expiry prompt whose equity background image depends on NetProperty.isSh(). The close
 * view just dismisses. The get button asks the activity's mainTabsFragmentNew to switch to the VIP
 * center, then dismisses.
 */
package com.cytalix.uilib.dialog

import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.DialogHyExpiredBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import jm.NetProperty
import me.yokeyword.fragmentation.SupportActivity

class HYExpiredDialog(val activity: SupportActivity) :
    ViewBindingDialog<DialogHyExpiredBinding>(activity) {

    override fun setupContent() {
        with(binding) {
            // SH环境用SH的资源图
            if (NetProperty.isSh()) {
                dheViewEquity.setBackgroundResource(R.drawable.ic_svip_expired_equity_sh)
            } else {
                dheViewEquity.setBackgroundResource(R.drawable.icon_vip_expired_equity)
            }
            dheViewClose.setOnClickListener { dismiss() }
            btnGetSvip.setOnClickListener {
                // If mainTabsFragmentNew is null the switch is skipped, but the dialog still
                // dismisses.
                activity.mainTabsFragmentNew?.switchToVipCenter()
                dismiss()
            }
        }
    }
}
