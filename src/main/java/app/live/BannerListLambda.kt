/*
 * Callback that wraps a banner list result and the refresh flag in a BannerRefreshEntity and hands
 * it to the view model's cacheLive.
 */
package app.live

import androidx.lifecycle.z_2
import app.banner.BannerRefreshEntity
import com.cytalix.uselib.bianjava.LiveBannerInfoList

class BannerListLambda(
    val viewModel: VideoOpViewModel,
    val refresh: Boolean
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // A null result is passed through, so observers get an entity whose list is null.
        val bannerInfoList = p1 as LiveBannerInfoList?

        (viewModel.cacheLive as z_2<BannerRefreshEntity>).j(
            BannerRefreshEntity(refresh, bannerInfoList)
        )
        return Unit
    }
}
