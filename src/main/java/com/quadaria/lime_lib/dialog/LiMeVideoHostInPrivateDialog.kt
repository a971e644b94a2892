/*
 * Blocking prompt for a viewer whose anchor is in a private session. The tip text comes from Tips.
 * The wait button only dismisses, and the more button hands the click to moreAction without
 * closing the dialog.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.view.View
import com.quadaria.lime_lib.databinding.LimeDialogVideoHostInPrivateBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import jm.Tips

/**
 * 观众视角：主播正在私密体验中的拦截提示弹窗。
 *
 * 支持「等待主播结束」与「更多好主播」两种选择。
 *
 * @param moreAction 点击「更多好主播」。
 */
class LiMeVideoHostInPrivateDialog(
    context: Context,
    val moreAction: View.OnClickListener
) : ViewBindingDialog<LimeDialogVideoHostInPrivateBinding>(context) {

    override fun setupContent() {
        viewBinding.tvTips.setText(Tips.e_live_host_in_private)
        // 点击「等待一下」直接关闭弹窗
        viewBinding.tvWait.setOnClickListener { dismiss() }
        // 点击「更多」由外部接管跳转
        viewBinding.tvMoreAnchor.setOnClickListener { moreAction.onClick(it) }
    }

}
