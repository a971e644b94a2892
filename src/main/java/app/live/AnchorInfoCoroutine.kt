/*
 * Suspends on the shared network API's anchor-info request for one room and anchor, and returns
 * the response without a type.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

object AnchorInfoCoroutine {

    suspend fun anchorInfoCoroutine(roomId: Int, anchorId: Int): Any? {
        val api = PP_NetManager.getApi()
        return api.videoGetAnchorInfo(roomId = roomId, anchorId = anchorId)
    }
}
