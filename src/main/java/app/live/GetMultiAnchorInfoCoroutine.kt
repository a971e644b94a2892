/*
 * Requests anchor info by anchor id and position through the network API.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

suspend fun getMultiAnchorInfo(anchorId: Int, pos: Int) =
    PP_NetManager.getApi().multiGetAnchorInfo(anchorId = anchorId, pos = pos)
