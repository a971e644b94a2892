package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

/**
 * Each run() sends a fresh anchor-info request for anchorId.
 */
class DLHuntAnchorInfoJob(private val anchorId: Int) {

    suspend fun run() = PP_NetManager.getApi().hqAnchorInfo(userId = anchorId)
}
