/*
 * Fetches popular users for a district, with page sent as the server's currentCount.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

private suspend fun popularUserListCoroutine(districtId: Int, page: Int): Any? {
    val api = PP_NetManager.getApi()
    return api.hqPopularUserListByDistrict(districtType = districtId, currentCount = page)
}
