/*
 * Fetches one moment list page by type: 1 is hot, 2 is new, and any other value is following, with
 * page passed as currentCount.
 */
package app.moment2

import com.cytalix.uselib.net.PP_NetManager

suspend fun momentListCoroutine(type: Int, page: Int) = run {
    when (type) {
        1 -> PP_NetManager.getApi().getHotMomentList(currentCount = page)
        2 -> PP_NetManager.getApi().getNewMomentList(currentCount = page)
        else -> PP_NetManager.getApi().getFollowMomentList(currentCount = page)
    }
}
