package app.live.ui

import androidx.lifecycle.viewModelScope
import app.banner.BannerRefreshEntity
import app.live.AudienceViewModel
import com.cytalix.uselib.bianjava.LiveBannerInfoList
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs block in the view model's scope and hands its result to onResult on the main thread. */
fun <T> AudienceViewModel.launchCoroutine(
    block: suspend (CoroutineScope) -> Result<T>,
    onResult: (Result<T>) -> Unit
) {
    viewModelScope.launch { onResult(block(this)) }
}

/**
 * The room's banners for the anchor hostAccountId, as the room's first banner request asks them
 * (room type 2). A failed answer or a thrown exception gives a failure.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun AudienceViewModel.getBannersDataBeam(
    hostAccountId: Int,
    scope: CoroutineScope
): Result<LiveBannerInfoList?> = runCatching {
    val rsp = withContext(Dispatchers.IO) {
        PP_NetManager.getApi().getLiveBannerInfo(roomType = 2, hostId = hostAccountId)
    }
    if (!rsp.isSuccess()) throw IllegalStateException(rsp.message ?: "banner request failed: ${rsp.retCode}")
    rsp.data
}

/** Publishes banners to the room (lazyLiveData), tagged with whether they refresh the shown ones. */
fun AudienceViewModel.appetizersBeam(isRefresh: Boolean, banners: LiveBannerInfoList?) {
    lazyLiveData.setValue(BannerRefreshEntity(isRefresh, banners))
}
