package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

class AnchorGiftWallCoroutine(
        private val anchorId: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Loads the first gift wall page for the anchor (pageStart counts the items skipped): all gifts, eight items.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return PP_NetManager.getApi().getGiftWallList(anchorId = anchorId, dataType = 0, pageCount = 8, pageStart = 0)
    }
}
