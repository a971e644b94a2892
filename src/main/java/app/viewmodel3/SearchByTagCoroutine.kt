/*
 * Searches users by tag id, with page sent as the server's currentCount.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

private suspend fun searchByTagCoroutine(tagId: Int, page: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.searchByTag(tag = tagId, currentCount = page)
}
