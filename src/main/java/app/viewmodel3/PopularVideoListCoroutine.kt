/*
 * Requests one page of the popular video list, passing the captured page as currentCount and
 * languageCode 0.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

class PopularVideoListCoroutine(
        private val currentPage: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return PP_NetManager.getApi().hqPopularVideoList(currentCount = currentPage, languageCode = 0)
    }
}
