package app.listeners

import app.chat.AccountBlockHandler
import app.chat.BlackAnchorCoroutine
import app.chat.RemoveAccountBlockLambda
import app.chat.RemoveHmdFetch
import app.dialog.ActionListener
import app.download.ToastUtil
import com.cytalix.imlib.R
import com.cytalix.imlib.frag.MessageChatFragment

/**
 * Tag 0 shows a success toast and tag 1 sends a block or unblock request. Other tags do nothing.
 */
class MessageChatCallback(
    val fragment: MessageChatFragment,
) : ActionListener {
    override fun onItemSelected(tag: Int) {
        when (tag) {
            0 -> ToastUtil.show(fragment.getString(R.string.im_success))
            1 -> {
                //拉黑
                fragment.personData?.let { person ->
                    val id = person.accountId
                    // blacklistStatus 1 or 3 sends the removal request. Any other value, including
                    // null, sends the block request. Both pass id to their success handler.
                    if (fragment.personData?.blacklistStatus == 1 || fragment.personData?.blacklistStatus == 3) {
                        fragment.getViewModel().run {
                            launchRequest(
                                task = RemoveHmdFetch(id, null),
                                success = RemoveAccountBlockLambda(this, id),
                                defaultProtected = true,
                            )
                        }
                    } else {
                        fragment.getViewModel().run {
                            launchRequest(
                                task = BlackAnchorCoroutine(id, null),
                                success = AccountBlockHandler(this, id),
                                defaultProtected = true,
                            )
                        }
                    }
                }
            }
        }
    }
}
