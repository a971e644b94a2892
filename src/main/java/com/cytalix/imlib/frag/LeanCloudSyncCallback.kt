/*
 * Handles a message sync result. Any non-empty batch is cached in UserSession. When sync is
 * requested and the current user's leancloudSyncSwitch is true, it starts SyncMessagesCoroutine on
 * the IO dispatcher, tied to the fragment's view lifecycle.
 */
package com.cytalix.imlib.frag

import app.actions.UserSession
import androidx.lifecycle.lifecycleScope
import app.avim.sync.AVIMManager
import app.avim.sync.SyncMessagesCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.TimestampSender
import app.conversation.RoomMessage
import kotlin.jvm.functions.Function3

class LeanCloudSyncCallback(private val fragment: MessageChatFragment) : Function3<List<RoomMessage>?, Boolean, Int, Unit> {
    override fun invoke(beans: List<RoomMessage>?, sync: Boolean, isBack: Int) {
        if (beans != null && beans.isNotEmpty()) {
            UserSession.cacheMessages(beans)
        }
        if (sync) {
            // leancloud同步
            if (UserSession.currentUser()?.leancloudSyncSwitch == true) {
                // viewLifecycleOwner is only available while the fragment has a view, and jobs in
                // its lifecycleScope are cancelled when that view is destroyed.
                val owner = fragment.viewLifecycleOwner
                val scope = owner.lifecycleScope
                val ts = TimestampSender(fragment)
                val conversation = AVIMManager.conversation
                // Nothing is launched unless AVIMManager has both a conversation and a
                // currentChatId, and that id is passed as the timestamp argument.
                if (conversation != null) {
                    val timestamp = AVIMManager.currentChatId
                    if (timestamp != null) {
                        scope.launch(Dispatchers.IO) {
                            app.avim.sync.SyncMessagesCoroutine(timestamp, scope, ts)
                        }
                    }
                }
            }
        }
    }
}
