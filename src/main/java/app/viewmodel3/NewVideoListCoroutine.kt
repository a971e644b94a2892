/*
 * Requests one page of the new video list, passing the captured page as currentCount and
 * languageCode 0.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

class NewVideoListCoroutine(
        private val currentPage: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return PP_NetManager.getApi().hqNewVideoList(currentCount = currentPage, languageCode = 0)
    }
}
