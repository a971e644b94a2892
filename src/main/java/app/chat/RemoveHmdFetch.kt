/*
 * Suspends on the removeHMD call for the given account id and returns its raw result.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

suspend fun RemoveHmdFetch(targetUserId: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.removeHMD(accountId = targetUserId)
}
