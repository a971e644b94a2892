/*
 * Requests the follow video list, sending pageNum as currentCount and language code 0.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

internal suspend fun requestFollowVideoList(pageNum: Int): Any? {
    val action = PP_NetManager.getApi()
    return action.hqFollowVideoList(currentCount = pageNum, languageCode = 0)
}
