/*
 * Applies the result of a translation request for one chat message on the UI thread by posting to
 * the ivTrans view. On success it resets and hides the status view, merges the message through
 * DbSyncUtils and adds it to the adapter. On failure it marks the status view failed and toasts
 * the error.
 */
package app.listeners

import com.cytalix.imlib.R
import com.cytalix.imlib.databinding.FragmentMessageChatBinding
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.imlib.widget.TranslateStatusView
import com.cytalix.dblib.DbSyncUtils
import app.base.model.RequestResult
import app.conversation.RoomMessage
import app.download.ToastUtil
import app.ui.setGone
import jm.Tips

internal class TranslateRequestLambda(
    private val fragment: MessageChatFragment,
    private val message: RoomMessage,
    private val statusView: TranslateStatusView?
) : Function1<RequestResult<*>, Unit> {

    override fun invoke(p1: RequestResult<*>) {
        val fragByTag = fragment
        // isAdded is checked only here, before posting, not again inside the posted block.
        if (!fragByTag.isAdded) return
        val property1 = fragByTag.requireBinding() as FragmentMessageChatBinding
        property1.ivTrans.post {
            if (p1.success) {
                // A successful request with empty or blank transContent still toasts the generic
                // translation tip.
                if (message.transContent.isNullOrBlank()) {
                    ToastUtil.show(Tips.tips_message_translation)
                }
                if (statusView != null) {
                    statusView.setEnabled(true)
                    statusView.setImageResource(R.drawable.icon_translate)
                    statusView.clearAnimation()
                    statusView.setGone()
                }
                DbSyncUtils.mergeMessage(message)
                val messageAdapter = fragment.messageAdapter
                if (messageAdapter != null) {
                    messageAdapter.addMessage(message)
                }
            } else {
                if (statusView != null) {
                    statusView.showFailed()
                }
                // Falls back to that same tip when the result carries no message.
                val errorMessage = p1.message ?: Tips.tips_message_translation
                ToastUtil.show(errorMessage)
            }
        }
    }
}
