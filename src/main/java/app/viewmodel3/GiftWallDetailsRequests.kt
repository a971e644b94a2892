package app.viewmodel3

import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

// Request blocks for BaseViewModel.launchRequest, in the callers' form (the trailing constructor
// argument is the unused continuation slot): the details of one gift on an anchor's gift wall.

/** Fetches the details of [entity]'s gift on the gift wall of [anchorId]. */
class GiftWallDetailsCoroutine<T>(
    private val entity: GiftWallEntity,
    private val anchorId: Int,
    continuation: Any?
) : suspend (CoroutineScope) -> RequestRsp<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> =
        PP_NetManager.getApi().getGiftWallDetails(anchorId = anchorId, giftName = entity.giftName ?: "") as RequestRsp<T>
}

/** The same request, under the name the anchor details' honor tab uses. */
class GiftWallDetailsContinuation<T>(
    private val entity: GiftWallEntity,
    private val anchorId: Int,
    continuation: Any?
) : suspend (CoroutineScope) -> RequestRsp<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<T> =
        GiftWallDetailsCoroutine<T>(entity, anchorId, null).invoke(scope)
}
