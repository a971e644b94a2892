/*
 * Click handler with three modes. It opens the strangers conversation list, closes a user hunt by
 * cancelling its call and posting a close event, or dismisses LiMeBossDialog.
 */
package app.listeners

import android.view.View
import androidx.core.os.bundleOf
import event.bus.EventBusHelper
import event.bus.EventMessage
import com.quadaria.lime_lib.dialog.LiMeBossDialog
import com.cytalix.agoralib.frag.UserHuntFragment
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.imlib.frag.StrangersConversationFragment

class NavClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode) {
            0 -> (target as ConversationsFragment).apply {
                startActRootFragment(
                    StrangersConversationFragment().apply {
                        // The strangers screen receives an empty argument bundle rather than null
                        // arguments.
                        arguments = bundleOf()
                    }
                )
            }
            1 -> (target as UserHuntFragment).run {
                dlFragment?.cancelCall()
                // Runs after cancelCall, even when dlFragment is null.
                EventBusHelper.post(EventMessage("EVENT_USER_HUNT_CLOSE"))
            }
            else -> (target as LiMeBossDialog).dismiss()
        }
    }
}
