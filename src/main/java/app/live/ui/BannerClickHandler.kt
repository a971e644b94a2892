/*
 * Handles a banner tap in the multi-beam fragment by choosing an action from the banner's fields
 * and then logging the click. Game-center banners refresh the anchor info, type 7 opens a person
 * page and type 0 opens nothing. Any other type opens BannerDetailsDialog over all visible banners
 * that link to an http address. That list is rebuilt on each tap from the BannerRefreshEntity held
 * by the AudienceViewModel, so it follows whichever banner rows are visible at that moment.
 */
package app.live.ui

import android.view.View
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiOpBinding
import com.quadaria.lime_lib.dialog.BannerDetailsDialog
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.cytalix.uselib.bianjava.LiveBannerInfoList
import com.cytalix.uselib.bianjava.PP_PersonData
import app.analytics.EventTracker2
import app.banner.BannerRefreshEntity
import app.live.AudienceViewModel

/**
 * 横幅点击回调（通用处理）
 */
class BannerClickHandler(private val fragment: LiMeMultiOpFragment) : (Int, LiveBannerInfo) -> Unit {

    override fun invoke(type: Int, bannerInfo: LiveBannerInfo) {
        // isGameCenter is checked before type, so a game-center banner never reaches the type
        // cases.
        if (bannerInfo.isGameCenter()) {
            fragment.refreshAnchorInfo()
        } else if (bannerInfo.type != 0) {
            when (bannerInfo.type) {
                7 -> {
                    if (!bannerInfo.extraData.isNullOrEmpty()) {
                        try {
                            val personData = PP_PersonData()
                            // extraData holds the account id as text. A value that is not a valid
                            // Int throws here and is caught below, so the tap only prints a stack
                            // trace.
                            personData.accountId = bannerInfo.extraData!!.toInt()
                            LiMeDelegate.jumpPersonDetail(personData)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                else -> {
                    val listBannerEntity: LiveBannerInfoList?
                    val bannerList = arrayListOf<LiveBannerInfo>()
                    // If the live data holds no value, listBannerEntity is null and no banners are
                    // collected, so the dialog opens with an empty list.
                    val data = (fragment.viewModel as AudienceViewModel).lazyLiveData.value as BannerRefreshEntity?
                    listBannerEntity = data?.data
                    val activeBinding = fragment.requireBinding() as FragmentLiMeMultiOpBinding
                    if (activeBinding.bannerActivity.visibility == View.VISIBLE && listBannerEntity != null) {
                        // Lists are appended in the order activity, normal, bar, and that order
                        // becomes the page order in the dialog.
                        listBannerEntity.eventBannerInfo?.let { bannerList.addAll(it) }
                    }
                    val activeBinding1 = fragment.requireBinding() as FragmentLiMeMultiOpBinding
                    if (activeBinding1.bannerNormal.visibility == View.VISIBLE && listBannerEntity != null) {
                        listBannerEntity.normalBannerInfo?.let { bannerList.addAll(it) }
                    }
                    val activeBinding2 = fragment.requireBinding() as FragmentLiMeMultiOpBinding
                    if (activeBinding2.bannerBar.visibility == View.VISIBLE && listBannerEntity != null) {
                        listBannerEntity.barBannerInfo?.let { bannerList.addAll(it) }
                    }

                    val filteredList = mutableListOf<LiveBannerInfo>()
                    // Keeps only entries the dialog shows as web pages. Types 0 and 7 are left out
                    // because they are handled above, and the redirect address must start with
                    // "http".
                    val filtered = bannerList.filter { it.type != 0 && it.type != 7 &&
                        !it.redirectAddr.isNullOrEmpty() &&
                        it.redirectAddr!!.startsWith("http") }
                    filteredList.addAll(filtered)

                    // If the tapped banner is not in the filtered list, for example an event
                    // banner whose row is hidden, position is -1 and the dialog starts at page 0.
                    val position = filteredList.indexOfFirst { it.isSample(bannerInfo) }
                    val dialog = BannerDetailsDialog(
                        fragment.requireContext(),
                        filteredList,
                        if (position < 0) 0 else position,
                        fragment.bannerCallback,
                        "multibean_banner"
                    )
                    LiMeDelegate.dialogManager.showSingle(dialog, true)
                }
            }
        }

        // Runs for every branch, including game-center and type 0 taps. A type of 1 or 2 logs
        // "multibean", and any other value, say 3, logs "widget_in_multibean".
        EventTracker2.trackClickBanner(
            if (type == 1 || type == 2) "multibean" else "widget_in_multibean",
            bannerInfo.name ?: ""
        )
    }
}
