/*
 * Forwards a follow click to the dialog and flips the follow icon's selected state, ignoring taps
 * that AccountManager reports as too fast.
 */
package app.dialog2

import android.view.View
import common.AccountManager
import com.quadaria.lime_lib.databinding.LimeDialogVideoFollowBinding
import com.quadaria.lime_lib.dialog.LiMeVideoFollowDialog

class VideoFollowClickListener(private val dialog: LiMeVideoFollowDialog, private val binding: LimeDialogVideoFollowBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!AccountManager.isFastClick()) {
            dialog.followClick.onClick(view)
            // The icon flips at once, without waiting for any result of the follow action.
            binding.ivFollow.isSelected = !binding.ivFollow.isSelected
        }
    }
}
