/*
 * No-argument callback that simulates a tap on the chat fragment's translate button view.
 */
package com.cytalix.imlib.frag

/** 外部触发点击翻译按钮，转交 Fragment 内 binding.ivTrans.performClick() */
class MessageChatTransClickAction(
    private val chatFragment: MessageChatFragment
) : () -> Unit {
    override fun invoke() {
        chatFragment.binding.ivTrans.performClick()
    }
}
