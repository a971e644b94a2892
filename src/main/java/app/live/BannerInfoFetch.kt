/*
 * Requests live banner info for the caller's banner type, with the type argument always fixed at
 * 2, and returns the response without a type.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager

object BannerInfoFetch {

    suspend fun bannerInfoFetch(bannerType: Int): Any? {
        val api = PP_NetManager.getApi()
        return api.getLiveBannerInfo(type = 2, bannerType = bannerType)
    }
}
