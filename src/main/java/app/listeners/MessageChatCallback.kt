/*
 * Reacts to a picker choice in the message chat screen. Tag 0 shows a success toast. Tag 1 either
 * removes or adds a block on the partner, launching the request through the fragment's view model
 * with loading shown. Other tags are ignored, and so is tag 1 when personData is null.
 */
package app.listeners

import app.chat.AccountBlockHandler
import app.chat.blackAnchor
import app.chat.RemoveAccountBlockLambda
import app.chat.RemoveHmdFetch
import app.dialog.ActionListener
import app.download.ToastUtil
import com.cytalix.imlib.R
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.bianjava.RequestRsp

class MessageChatCallback(
    val fragment: MessageChatFragment,
) : ActionListener {
    override fun onPickerSelected(tag: Int) {
        when (tag) {
            0 -> ToastUtil.show(fragment.getString(R.string.im_success))
            1 -> {
                //拉黑
                fragment.personData?.let { person ->
                    val id = person.accountId
                    // blacklistStatus 2 or 4 (blocked) sends the removal request. Any other value
                    // sends the block request. Both pass id to their success handler.
                    if (fragment.personData?.blacklistStatus == 2 || fragment.personData?.blacklistStatus == 4) {
                        fragment.viewModel.run {
                            // The result of RemoveHmdFetch is cast to RequestRsp<String> for
                            // launchRequest. The success handler gets the id captured above, not a
                            // later personData value.
                            launchRequest(
                                { RemoveHmdFetch(id) as RequestRsp<String> },
                                success = RemoveAccountBlockLambda(this, id),
                                showLoading = true,
                            )
                        }
                    } else {
                        fragment.viewModel.run {
                            launchRequest(
                                { blackAnchor(id) },
                                success = AccountBlockHandler(this, id),
                                showLoading = true,
                            )
                        }
                    }
                }
            }
        }
    }
}
