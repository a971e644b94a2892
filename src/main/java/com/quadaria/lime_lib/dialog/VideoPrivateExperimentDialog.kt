/*
 * Bottom dialog inviting the user to a private session, showing the user's and the anchor's
 * avatars at 61 by 61 from URLs that may be null. The go-private tap runs goPrivateAction first
 * and then dismisses, so the action runs while the dialog is still showing.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.view.View
import com.quadaria.lime_lib.databinding.DialogVideoPrivateExperimentBinding
import com.cytalix.uselib.dialog.BaseBindingDialog
import app.ui.loadImage

/**
 * 私密邀请体验弹窗，点「去私密」由外部接管跳转
 *
 * @param avatarSelfUrl 自己
 * @param avatarHostUrl 主播
 * @param goPrivateAction 点击「去私密」由外部接管跳转。
 */
class VideoPrivateExperimentDialog(
    context: Context,
    private val avatarSelfUrl: String?,
    private val avatarHostUrl: String?,
    type: Int,
    val goPrivateAction: View.OnClickListener
) : BaseBindingDialog<DialogVideoPrivateExperimentBinding>(context) {

    override fun setupContent() {

        contentView = viewBinding.viewBottom
        mode = MODE_HEIGHT
        applyBottomStyle()
        viewBinding.ivAvatarSelf.loadImage(avatarSelfUrl, 61,61)
        viewBinding.ivAvatarHost.loadImage(avatarHostUrl, 61,61)
        viewBinding.vpeTvPrivate.setOnClickListener {
            goPrivateAction.onClick(it)
            dismiss()
        }
    }
}
