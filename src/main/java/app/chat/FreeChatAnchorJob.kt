/*
 * Asks the server whether account anchorId is a free-chat anchor and returns the API result.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

class FreeChatAnchorJob(
    private val anchorId: Int
) {

    public suspend fun run() = PP_NetManager.getApi().isFreeChatAnchor(accountId = anchorId)

}
