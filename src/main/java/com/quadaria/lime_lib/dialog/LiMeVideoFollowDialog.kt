/*
 * Shows a bottom card for a video's host with the avatar, name, mood text and a follow icon, all
 * filled once from videoData in setupContent. Taps on the follow icon and on the avatar go
 * straight to the caller's listeners.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.view.View
import com.quadaria.lime_lib.databinding.LimeDialogVideoFollowBinding
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.dialog.BaseBindingDialog
import app.ui.loadImage
import app.actions.UserSession

class LiMeVideoFollowDialog(context: Context, val videoData: LiMeVideoData, val followClick: View.OnClickListener, val detailAction: View.OnClickListener) :
    BaseBindingDialog<LimeDialogVideoFollowBinding>(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupContent() {
        mode = 0
        contentView = viewBinding.clContent
        applyBottomStyle()
        with(viewBinding) {
            ivAnchorAvatar.loadImage(videoData.hostAvatar, 86, 86)
            // A null host name shows as empty text.
            tvAnchorName.text = videoData.hostName ?: ""
            val videoMood = UserSession.person
            tvAnchorMood.text = UserSession.moodText(videoData.hostMood)
            // The selected state is set only here, and nothing in this dialog updates the icon
            // after followClick runs.
            ivFollow.isSelected = videoData.isHostFollowed
            ivFollow.setOnClickListener {
                followClick.onClick(it)
            }
            ivAnchorAvatar.setOnClickListener {
                detailAction.onClick(it)
            }
        }
    }
}
