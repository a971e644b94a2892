/*
 * Click handler that either starts a room-join check for the chat partner's multi-live room or
 * dismisses a hint dialog, depending on mode. target must match the type each mode casts to.
 */
package app.listeners

import android.view.View
import app.chat.CheckRoomJoinCoroutine
import app.chat.ErrorStateHandler
import app.chat.RoomJoinCheckHandler
import com.cytalix.imlib.dialog.HintCoinDialog
import com.cytalix.imlib.frag.MessageChatFragment

class ChatClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode) {
            0 -> with(target as MessageChatFragment) {
                this.personData?.let { it2 ->
                    val multipleLive = it2.multipleLive
                    // The click does nothing when personData or its multipleLive is null, so there
                    // is no request and no feedback in that case.
                    if (multipleLive != null) {
                        val liveId = multipleLive.roomId
                        getViewModel().apply {
                            // Both handlers are built on the same view model with mode 0, and
                            // defaultProtected and showErrorToast are both on.
                            launchRequest(
                                task = CheckRoomJoinCoroutine(liveId, null),
                                success = RoomJoinCheckHandler(this, 0),
                                error = ErrorStateHandler(this, 0),
                                defaultProtected = true,
                                showErrorToast = true
                            )
                        }
                    }
                }
            }
            else -> (target as HintCoinDialog).dismiss()
        }
    }
}
