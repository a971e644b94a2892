/*
 * Sets the chat input view back to status 0 and refreshes it, but only when its current status is
 * 3.
 */
package com.cytalix.imlib.frag

class ResetInputViewRef(private val fragment: MessageChatFragment) : () -> Unit {
    override fun invoke() {
        // 恢复输入框状态
        val chatInputView1 = fragment.binding.inputView
        if (chatInputView1.currentInputStatus == 3) {
            chatInputView1.currentInputStatus = 0
            chatInputView1.updateInputViewStatus()
        }
    }
}
