/*
 * Sends a keyword search to the shared network API.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

private suspend fun searchCoroutine(keyword: String): Any? {
    val api = PP_NetManager.getApi()
    return api.search(data = keyword)
}
