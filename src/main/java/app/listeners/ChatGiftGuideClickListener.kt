/*
 * Hides the chat gift hint, opens a user menu, dismisses an S-VIP dialog or pages the feature
 * banner, depending on the integer mode given at construction. Each branch casts target to the
 * type it needs. A target that does not match the mode therefore throws a ClassCastException only
 * when the view is clicked.
 */
package app.listeners

import android.view.View
import app.ui.setGone
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialog
import com.cytalix.imlib.databinding.FragmentMessageChatBinding
import com.cytalix.imlib.dialog.BecomeSVipDialog
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.databinding.DialogSvipSubscriptionBinding
import com.cytalix.uselib.dialog.CZDialog

/**
 * Click listener for the gift guide hint, the user info menu and S-VIP dialog actions.
 */
class ChatGiftGuideClickListener(
    val target: Any, val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as MessageChatFragment
                val binding = fragment.getBinding() as FragmentMessageChatBinding
                binding.layoutHint.setGone()
                // Storing false under this key makes the hint's hidden state last beyond the
                // current view.
                SPUtils.getInstance().put("message_gift_guide_hint_show", false)
            }

            1 -> {
                val dialog = target as LiMeUserInfoDialog
                val items = arrayListOf(
                    dialog.context.resources.getString(R.string.f_room_dialog_userinfo1),
                    dialog.context.resources.getString(com.cytalix.imlib.R.string.cz_BlockUser)
                )
                // The user info dialog is passed in as the menu callback, so that dialog handles
                // the item the user picks.
                val callback = dialog
                val czDialog = CZDialog(dialog.activity, items, callback)
                // The second argument of showDialog is false here, as in the other listeners that
                // show dialogs through this manager.
                LiMeDelegate.dialogManager.showDialog(czDialog, false)
            }

            2 -> {
                val dialog = target as BecomeSVipDialog
                dialog.dismiss()
            }

            else -> {
                val binding = target as DialogSvipSubscriptionBinding

                // In right-to-left layouts the banner moves the other way.
                val vp = binding.bvpSvipFeature
                if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    vp.currentItem = vp.currentItem - 1
                } else {
                    vp.currentItem = vp.currentItem + 1
                }
            }

        }
    }

}
