/*
 * Serves two callback roles from one target. As a playback callback it hands the target, cast to
 * PlaybackPayload, to the received object. As a permission handler for the chat fragment, a
 * granted permission for a non-official or unknown partner launches an unlock request and, when
 * the account id is known, a media-view request.
 */
package app.listeners

import androidx.media3.common.o_2
import app.chat.BlockActionLambda
import app.chat.BlockTipLambda
import app.chat.IgnoreStringHandler
import app.chat.PaidMessageUnlockTask
import app.chat.ViewMediaCoroutine
import chat.audio.ConversationCallback
import media.Callbacks
import media.PlaybackPayload
import com.cytalix.imlib.frag.MessageChatFragment

class ChatPermissionCallback(
    val target: Any,
) : ConversationCallback, Callbacks.Callback {
    override fun invoke(o: Any?) {
        (o as o_2.b_2).i(target as PlaybackPayload)
    }

    override fun onPermissionResult(granted: Boolean) {
        val that = target as MessageChatFragment
        if (granted) {
            // An official partner skips both requests, and a denied permission does nothing at
            // all.
            if (that.personData == null || that.personData?.isOfficial == false) {
                that.getViewModel().run {
                    val callback = MessageChatFragment.LeanCloudSyncCallback(that)
                    launchRequest(
                        task = PaidMessageUnlockTask(that.personData?.accountId ?: 0, null),
                        success = BlockActionLambda(callback, 0),
                        error = BlockTipLambda(callback, 0),
                    )
                    // When personData is null, the unlock request above goes out with account id
                    // 0, while this second request is skipped.
                    that.personData?.accountId?.let {
                        launchRequest(
                            task = ViewMediaCoroutine(it, null, null),
                            success = IgnoreStringHandler,
                            showErrorToast = false,
                        )
                    }
                }
            }
        }
    }
}
