/*
 * Callback that packs a banner list and its cache flag into a BannerRefreshEntity for
 * lazyLiveData.
 */
package app.live

import app.banner.BannerRefreshEntity
import com.cytalix.uselib.bianjava.LiveBannerInfoList

class BannerInfoLambda(
    private val fromCache: Boolean,
    private val viewModel: AudienceViewModel,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // A null list is passed through unchanged.
        val refresh = BannerRefreshEntity(fromCache, arg as LiveBannerInfoList?)
        viewModel.lazyLiveData.setValue(refresh)
    }
}
