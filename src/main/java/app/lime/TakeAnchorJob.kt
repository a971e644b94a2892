/*
 * Suspend wrapper that calls the API's multiTakeAnchor for a room, anchor and account.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

internal suspend fun takeAnchorJob(roomId: Int, anchorId: Int, accountId: Int) = PP_NetManager.getApi().multiTakeAnchor(roomId = roomId, anchorId = anchorId, accountId = accountId)
