/*
 * Sends the given comment ids under an up tag, with tagId passed as anchorId; any exception while
 * building or sending is caught and ignored.
 */
package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import java.util.concurrent.CopyOnWriteArrayList

suspend fun addCommentUpTag(tagId: Int, commentIds: List<Int>) {
    try {
        val api = PP_NetManager.getApi()
        val body = PP_RequestBodyFactory.buildCommentTagBody(CopyOnWriteArrayList(commentIds))
        api.addCommentUpTag(anchorId = tagId, body = body)
    } catch (e: Exception) {
    }
}
