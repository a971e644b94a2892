/*
 * Suspends on the API call for the game room private chat entrance and returns its raw result.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

suspend fun GamePrivateEntranceFetch(): Any? {
    val api = PP_NetManager.getApi()
    return api.getFullScreenGamePrivateEntrance()
}
