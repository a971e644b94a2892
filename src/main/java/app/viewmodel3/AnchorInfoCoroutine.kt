/*
 * Fetches anchor info for one user id through the shared network API.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

private suspend fun anchorInfoCoroutine(userId: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.hqAnchorInfo(userId = userId)
}
