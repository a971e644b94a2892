/*
 * Fetches a page of potential users, always with language code 0.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

private suspend fun potentialUserListCoroutine(page: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.hqPotentialUserList(currentCount = page, languageCode = 0)
}
