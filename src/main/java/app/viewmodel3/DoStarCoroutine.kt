/*
 * Sends a star request with the string as its content and returns the raw response.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal suspend fun doStarRequest(starDiamond: String): Any? {
    val action = PP_NetManager.getApi()
    return action.doStar(content = starDiamond)
}
