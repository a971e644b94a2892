package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

class AnchorGiftWallCoroutine(
        private val anchorId: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Loads one gift wall page for the anchor: status 0, eight items, page 1.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return PP_NetManager.getApi().getGiftWallList(anchorId = anchorId, status = 0, pageSize = 8, pageIndex = 1)
    }
}
