/*
 * One click listener shared by several screens, where the type code picks which action runs on the
 * target. The target must be an instance of the class that matches its type or the cast throws,
 * and any type other than 0 to 4 shares through WhatsApp.
 */
package app.callbacks

import android.view.View

import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import com.quadaria.lime_lib.widget.tip.LiMeMultiTipScrollView
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.uilib.dialog.DialogShare
import com.cytalix.uilib.frag.MessageFragment
import com.cytalix.uselib.dialog.CommonWebDialog

import app.actions.UserSession

class DialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> MessageFragment.mPop(target as MessageFragment)
            1 -> (target as LiMeMultiTipScrollView).hide()
            2 -> (target as CommonWebDialog).onBackPressed()
            3 -> (target as DLFragment).loadContentList(true)
            // Passes an empty string when the global config or its URL is null.
            4 -> (target as UnityRoomGiftNewDialog).openUrlCallback(UserSession.globalConfig()?.userLevelInfoUrlForLive ?: "")
            else -> (target as DialogShare).bypassShare("whatsapp")
        }
    }
}
