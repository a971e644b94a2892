/*
 * Deletes a batch of conversations on the server and then locally. run first works on the IO
 * dispatcher: it resolves each conversation's id, looking it up in the local database when the id
 * is missing, and builds a list of deleted-id records. That list goes as a JSON body through
 * vm.launchRequest. On success, the records are appended to the session's cached list, the local
 * rows are removed, AVIMManager.pendingActions run, and conversationsLiveData gets success. On
 * error, it gets failure.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.actions.UserSession
import app.conversation.RoomConversation
import app.avim.sync.AVIMManager
import app.base.model.failure
import app.base.model.success
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.dblib.TopDatabase
import com.cytalix.imlib.bianjava.DeleteConversationReq
import com.cytalix.uselib.bianjava.LeanCloudConvDeletedId
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteConversationsJob(
    private val vm: EntranceViewModel,
    private val conversations: List<RoomConversation>
) {

    suspend fun run() {
        val deleteList: List<LeanCloudConvDeletedId> = withContext(Dispatchers.IO) {
            val box = ArrayList<LeanCloudConvDeletedId>()

            for (roomConversation in conversations) {
                var conversationId = roomConversation.conversationId

                // A null or empty id triggers a lookup keyed as current id, "&", away id. For
                // example, ids 12 and 34 give "12&34". A found id is written back and saved
                // through messageDao().update, so later runs skip the lookup.
                if (conversationId.isNullOrEmpty()) {
                    // 会话 id 缺失时按 “自己的 id&对方 id” 从本地库查找
                    val stringBuilder = StringBuilder()

                    stringBuilder.append(UserSession.currentDisId())
                    stringBuilder.append("&")
                    stringBuilder.append(roomConversation.awayDisId)
                    val put: String = stringBuilder.toString()
                    val top = TopDatabase.holder
                    conversationId = top.getInstance().conversationDao().getPreview(put)

                    if (conversationId != null) {
                        roomConversation.conversationId = conversationId
                        top.getInstance().messageDao().update(roomConversation)
                    }
                }

                // Seconds since the epoch, truncated to Int, taken separately for each
                // conversation.
                val nowTime = (System.currentTimeMillis() / 1000L).toInt()
                // Conversations whose id stays null are left out of the request, yet they are
                // still deleted locally on success, because that step uses the full list.
                if (conversationId != null) {
                    box.add(
                        LeanCloudConvDeletedId(
                            UserSession.getAccountId(),
                            roomConversation.awayAccountId,
                            conversationId,
                            nowTime
                        )
                    )
                }
            }

            box
        }

        // Takes, in order, the request, the success handler, the error handler and two flags.
        vm.launchRequest(
            {
                val json = GsonUtils.toJson(DeleteConversationReq(deleteList))
                val mediaType = "application/json; charset=utf-8".toMediaType()
                val requestBody = json!!.toRequestBody(mediaType)
                PP_NetManager.getApi().updateDeletedConversationList(body = requestBody)
            },
            { _ ->
                val mine = ArrayList<LeanCloudConvDeletedId>()
                // The existing cached ids come first, then the new ones. Duplicates are not
                // removed. If getPersonData() returns null, nothing is stored.
                mine.addAll(UserSession.getPersonData()?.leancloudConvDeletedIds ?: emptyList())
                mine.addAll(deleteList)
                UserSession.getPersonData()?.leancloudConvDeletedIds = mine

                // Local deletion runs on its own IO coroutine. The success post below does not
                // wait for it.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    // 删除本地会话记录并通知监听者
                    val top = TopDatabase.holder
                    top.getInstance().messageDao().delete(conversations)
                    for (conversation in conversations) {
                        // Conversation rows are keyed by signature, not by conversationId.
                        top.getInstance().conversationDao().deleteById(conversation.signature)
                    }
                    // Pending actions run only after both local deletions, in list order.
                    for (function in AVIMManager.pendingActions) {
                        function.invoke()
                    }
                }
                vm.conversationsLiveData.value = success(conversations)
            },
            { dbError ->
                vm.conversationsLiveData.value = failure(dbError.errorCode, dbError.errorMsg)
            },
            true,
            true
        )
    }

}
