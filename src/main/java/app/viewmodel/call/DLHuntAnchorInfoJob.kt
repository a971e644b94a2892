package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

/**
 * Each run() sends a fresh anchor-info request for anchorId.
 */
class DLHuntAnchorInfoJob(private val anchorId: Int) {

    suspend fun run() = PP_NetManager.getApi().hqAnchorInfo(userId = anchorId)
}

/** The anchor-info request of anchorId as a launchRequest block (completion is unused). */
@Suppress("UNUSED_PARAMETER")
fun DLHuntAnchorInfoJob(
    anchorId: Int,
    completion: kotlin.coroutines.Continuation<*>?
): suspend kotlinx.coroutines.CoroutineScope.() -> com.cytalix.uselib.bianjava.RequestRsp<com.cytalix.uselib.bianjava.PP_PersonData> =
    { DLHuntAnchorInfoJob(anchorId).run() }
