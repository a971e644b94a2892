/*
 * Shows a dialog offering to take the anchor for a priced chat. It fills in the anchor's avatar
 * and name, the current price from the global config, the original price when it differs, and a
 * minute text, then forwards the take button's click to the caller's listener.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.view.View
import app.actions.UserSession
import jm.Tips
import app.ui.loadImage
import app.ui.setGone
import app.ui.setSize
import app.ui.setVisible
import com.quadaria.lime_lib.databinding.LimeDialogGoPriChaBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.dialog.BaseBindingDialog

class LiMeMultiGoPriChaDialog(
    context: Context,
    val anchor: LiMeMultiAnchor,
    val backgroundRes: Int?,
    val takeListener: View.OnClickListener,
) : BaseBindingDialog<LimeDialogGoPriChaBinding>(context) {

    override fun setupContent() {
        hideSystemBars()
        viewBinding.apply {
            tvTitle.setText(Tips.getLime_pricha_desc())
            // Only a non-null backgroundRes resizes the root, passed to setSize as the second
            // argument with null as the first.
            backgroundRes?.let { root.setSize(null, backgroundRes) }
            //加载主播头像
            ivAnchorAvatar.loadImage(anchor.avatar, 90, 90)
            //加载主播名字
            tvAnchorName.text = anchor.name.orEmpty()

            //设置单价
            val isOriPrice =
                UserSession.getGlobalConfig()?.voiceChatRoomTakeAnchorGiftCofig?.giftPrice == UserSession.getGlobalConfig()
                    ?.voiceChatRoomTakeAnchorGiftCofig?.giftOriPrice
            tvPrichaPrice.setText(
                "${
                    UserSession.getGlobalConfig()?.voiceChatRoomTakeAnchorGiftCofig?.giftPrice ?: 50
                }"
            )
            // Both sides of isOriPrice read the same config section. When the config or its gift
            // section is null, both are null and compare equal, so the original price stays
            // hidden.
            if (isOriPrice) {
                tvPriceOrg.setGone()
            } else {
                tvPriceOrg.text = " ${
                    UserSession.getGlobalConfig()?.voiceChatRoomTakeAnchorGiftCofig?.giftOriPrice ?: 50
                }"
                tvPriceOrg.setVisible()
            }
            //设置分钟数
            tvPrichaMinute.text = Tips.getPvs()

            applyBottomStyle()
            // The dialog does not dismiss itself on this click; closing is left to takeListener.
            btnTakeHer.setOnClickListener { takeListener.onClick(it) }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
