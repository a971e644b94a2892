/*
 * Handles a tap on a live-room banner: game-center banners open the game dialog, type 7 opens a
 * profile, other non-zero types open a paged detail dialog, and type 0 only gets tracked. For the
 * dialog it gathers banners from the visible activity, normal and bar sections, keeps the linkable
 * ones and starts on the tapped one. Every tap, whichever branch ran, ends with a click event.
 */
package app.live.ui

import androidx.core.view.isVisible
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.BannerDetailsDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.LiveBannerInfo
import com.cytalix.uselib.bianjava.LiveBannerInfoList
import com.cytalix.uselib.bianjava.PP_PersonData
import app.analytics.EventTracker2
import app.banner.BannerRefreshEntity
import app.live.VideoOpViewModel

class BannerClickLambda(private val fragment: LiMeVideoOpFragment) : Function2<Int, LiveBannerInfo, Unit> {
    override fun invoke(fromType: Int, info: LiveBannerInfo) {
        if (info.isGameCenter()) {
            fragment.showGameDialog()
        } else if (info.type != 0) {
            if (info.type == 7) {
                val extraData = info.extraData
                if (!extraData.isNullOrEmpty()) {
                    // extraData holds the account id as text; a value that is not an int makes
                    // toInt throw, which is printed, and the tap opens nothing.
                    try {
                        LiMeDelegate.jumpPersonDetail(
                            PP_PersonData().apply {
                                accountId = info.extraData!!.toInt()
                            }
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // 检查是否有效的banner
                val validBannerList = ArrayList<LiveBannerInfo>()

                // 添加当前有数据的banner
                val refreshEntity = (fragment.viewModel2 as VideoOpViewModel)
                    .cacheLive.getValue() as BannerRefreshEntity?
                val bannerList: LiveBannerInfoList? = refreshEntity?.data
                // Sections are appended in activity, normal, bar order, which sets the page order
                // in the dialog; hidden sections add nothing.
                if (fragment.binding.bannerActivity.isVisible && bannerList != null) {
                    bannerList.eventBannerInfo?.let { validBannerList.addAll(it) }
                }

                if (fragment.binding.bannerNormal.isVisible && bannerList != null) {
                    bannerList.normalBannerInfo?.let { validBannerList.addAll(it) }
                }

                if (fragment.binding.bannerBar.isVisible && bannerList != null) {
                    bannerList.barBannerInfo?.let { validBannerList.addAll(it) }
                }

                // 筛选有点击跳转地址以链接的banner
                val filterList = validBannerList.filterTo(ArrayList()) { banner ->
                    banner.type != 0 && banner.type != 7 && !banner.redirectAddr.isNullOrEmpty() &&
                            banner.redirectAddr!!.startsWith("http")
                }

                // 展示目标banner所在的索引
                var index = 0
                // Finds the tapped banner's position with isSample: a match at the second entry
                // leaves index 1, and no match sets -1, which becomes 0 so the dialog opens on the
                // first page.
                run {
                    for (banner in filterList) {
                        if (banner.isSample(info)) {
                            return@run
                        }
                        index++
                    }
                    index = -1
                }
                if (index < 0) {
                    index = 0
                }
                // 展示banner列表
                val dialog = BannerDetailsDialog(
                    fragment.requireContext(),
                    filterList,
                    index,
                    fragment.bannerCallback,
                    "live_banner"
                )
                LiMeDelegate.dialogManager.showDialog(dialog, true)
            }
        }

        // fromType 1 or 2 tags the event by room kind; any other source is tagged widget_in_live.
        val bizType = if (fromType == 1 || fromType == 2) {
            if (fragment.videoData.isPremiumRoom) "premium" else "live"
        } else {
            "widget_in_live"
        }
        EventTracker2.trackClickBanner(bizType, info.name.orEmpty())
    }
}
