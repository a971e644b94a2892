/*
 * No-argument callback whose invocation runs sendGift on the held chat fragment.
 */
package com.cytalix.imlib.frag

/** 回调时转交 Fragment 的 sendGift() */
class MessageChatRefreshAction(
    private val chatFragment: MessageChatFragment
) : () -> Unit {
    override fun invoke() {
        chatFragment.sendGift()
    }
}
