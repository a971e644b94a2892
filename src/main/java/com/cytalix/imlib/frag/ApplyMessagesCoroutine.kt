/*
 * Merges a batch of stored messages into the chat list on the main thread, where
 * loadDatasFromDbAsp calls it. Messages of custom type 6 are queued and their sequence numbers are
 * sent to viewModel2 for text composition. A first load replaces the adapter's items and scrolls
 * to the end. A later load prepends older messages, marks which ones show a time stamp, and finds
 * the playing audio row again.
 */
package com.cytalix.imlib.frag

import app.actions.UserSession
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.cytalix.imlib.R
import app.conversation.RoomMessage

suspend fun MessageChatFragment.applyMessagesToAdapter(dbMsgList: MutableList<RoomMessage>, isFirst: Boolean) {
    // Entries are only added here, so each request also carries ids from earlier batches still
    // queued; a null seqNo is sent as 0.
    pendingGiftMessages.addAll(dbMsgList.filter {
        it.custom_type == 6 && it.version != 2
    })
    if (pendingGiftMessages.isNotEmpty()) {
        viewModel2.requestTextComposition(pendingGiftMessages.map { it.seqNo ?: 0 })
    }
    binding.refreshLayout.finishRefresh(true)

    if (isFirst) {
        // This finds the first message sent by the current account today; a null timestamp counts
        // as 0, which is not today.
        val mine = dbMsgList.firstOrNull() { m ->
            m.sender == UserSession.accountId() && TimeUtils.isToday(m.timestamp?.toLong() ?: 0L)
        }
        val index = dbMsgList.indexOf(mine)
        // The guide notice goes right after that message, and any exception from building it is
        // swallowed so the list still loads.
        if (index != -1 && mine !=null && UserSession.shouldShowGiftGuide()) {
            try {
                        val notice = buildGiftGuideMessage(mine)
                        dbMsgList.add(index+1, notice)
            } catch (e: Exception){
            }
        }

        val dp = personData
        // An empty official conversation gets a msg_type -1 welcome row, so the list is not blank.
        if (dp !=null && dp.isOfficial && dbMsgList.size == 0){
            val targetId = UserSession.accountId() + "&" + dp?.leancloudDisplayId
            val officalName: String = getString(R.string.f_message_welcome_to) + " " + getString(R.string.app_name) + " !"
            val anchorMsg = RoomMessage(targetId).apply {
                this.msg_type = -1
                this.content = officalName
                this.from = dp?.displayAccountId
            }
            dbMsgList.add(anchorMsg)

        }
        messageAdapter?.setItems(dbMsgList)
        scrollToBottom()
    } else{
        val adapter = messageAdapter
        if(adapter != null && dbMsgList.isNotEmpty()){
            // This walks the batch from its last item to its first, and a stamp appears once the
            // gap from adapter.maxOf reaches gapInterval. For example, with maxOf 10000 and
            // gapInterval 300, a message at 9800 (gap 200) gets no stamp, while one at 9600 gets a
            // stamp and maxOf becomes 9600.
            for (n in (dbMsgList.size - 1) downTo 0) {
                val v = dbMsgList[n]
                val timestampValue =
                    (v.attributes?.get("timestamp") as? String) ?: v.timestamp
                if (timestampValue != null) {
                    val currentTs = timestampValue.toLong()
                    val i = adapter.maxOf
                    val bottomGap = i - currentTs
                    if (bottomGap >= adapter.gapInterval) {
                        v.is_show_stamp = true
                        adapter.maxOf = currentTs
                    }
                }
            }
            // The batch is inserted in place at the front of the adapter's own list, so every
            // existing row shifts down by the batch size.
            val oldItems = adapter.items
            oldItems.addAll(0, dbMsgList)
            adapter.audioPlayer.release()
            adapter.notifyDataSetChanged()
            // The playing position is found again by matching the player's audioUrl against the
            // content of msg_type -3 rows.
            if (adapter.onPlayPosition > -1) {
                val url = adapter.audioPlayer.audioUrl
                if (url != null && !url.isEmpty()) {
                    for (i in oldItems.indices) {
                        val msg = oldItems[i]
                        if (msg.msg_type == -3) {
                            val contentUrl = msg.content
                            if (adapter.audioPlayer.audioUrl == (contentUrl)) {
                                adapter.onPlayPosition = i
                                break
                            }
                        }
                    }
                }
            }
            adapter.initVideoPreviewUrl(dbMsgList, true)
        }
        (binding.rcMsg.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            dbMsgList.size,
            0
        )
    }

}
