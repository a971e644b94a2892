/*
 * Requests anchorId's anchor info through PP_NetManager's API.
 */
package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

class RequestCallAnchorInfoJob(private val anchorId: Int) {

    suspend fun run() = PP_NetManager.getApi().hqAnchorInfo(userId = anchorId)
}
