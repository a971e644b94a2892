/*
 * Fetches the call history from the network API and returns the untyped result.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal suspend fun requestCallHistory(): Any? {
    val action = PP_NetManager.getApi()
    return action.getCallHistory()
}
