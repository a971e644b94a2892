/*
 * Toggles message translation on a chat fragment, clears the search box, asks a user info dialog
 * to load its list or dismisses the auto-translate tips, depending on mode. Target is cast to the
 * type that each branch needs. The translation branch writes the new flag first, then reads it
 * back through DbSyncUtils to update the icon, the list, the toast and the tips key.
 */
package app.listeners

import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.dialog2.EventLabelLoader
import app.dialog2.UserInfoListConsumer
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.j_2
import com.cytalix.dblib.DbSyncUtils
import com.cytalix.imlib.databinding.FragmentMessageChatBinding
import com.cytalix.imlib.dialog.AutoTranslateTipsDialog
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.databinding.FragmentSearchBinding
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialog
import jm.Tips

/**
 * Click listener for the translation toggle, search clearing, user info and tips dialog actions.
 */
class ChatSettingsClickListener(
    val target: Any, val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val fragment = target as MessageChatFragment
                // The new value is the negation of the current setting, which is read before the
                // write.
                val enabled = !DbSyncUtils.isMessageTranslateEnabled()
                // The key is prefixed with the account id, so each account keeps its own flag.
                SPUtils.getInstance("").put(
                    UserSession.getAccountId() + "message_translate", enabled
                )
                val binding = fragment.getBinding() as FragmentMessageChatBinding
                // The setting is read again after the write, so the icon and toasts show what
                // DbSyncUtils now reports, not the value just computed.
                binding.ivTrans.isSelected = DbSyncUtils.isMessageTranslateEnabled()
                // Every row is rebound so that visible messages pick up the new translation state.
                fragment.messageAdapter?.notifyDataSetChanged()
                if (DbSyncUtils.isMessageTranslateEnabled()) {
                    ToastUtil.show(Tips.tips_translation_on)
                    EventTracker2.trackParameterEvent(
                        "click_translate_on", "message", "from"
                    )
                    val accountId = fragment.personData?.leancloudDisplayId
                    // For example, own id A and peer B give "A&B_needAutoTranslateTips". If
                    // personData is null, the peer part becomes the text "null".
                    val key = UserSession.getDisplayId() + "&" + accountId + "_needAutoTranslateTips"
                    SPUtils.getInstance("").put(key, false)
                } else if (!DbSyncUtils.isMessageTranslateEnabled()) {
                    ToastUtil.show(Tips.tips_translation_off)
                }
            }

            1 -> {
                val binding = target as FragmentSearchBinding
                binding.edSearch.setText("")
                j_2.c(binding.edSearch)
            }

            2 -> {
                val dialog = target as LiMeUserInfoDialog
                dialog.requestDelegate.requestWithDefaults(
                    EventLabelLoader(null),
                    UserInfoListConsumer(dialog)
                )
            }

            else -> {
                val dialog = target as AutoTranslateTipsDialog
                dialog.dismiss()
            }
        }
    }

}
