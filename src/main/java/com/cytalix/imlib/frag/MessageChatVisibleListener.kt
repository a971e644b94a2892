package com.cytalix.imlib.frag

import app.analytics.EventTracker2

/** 参数为 true 且 Fragment 已 add 时上报埋点 message */
class MessageChatVisibleListener(
    private val chatFragment: MessageChatFragment
) : (Boolean) -> Unit {
    /**
     * Nothing happens for false, or when the fragment is no longer added.
     */
    override fun invoke(p1: Boolean) {
        if (p1) {
            if (chatFragment.isAdded) {
                EventTracker2.track("message")
            }
        }
    }
}
