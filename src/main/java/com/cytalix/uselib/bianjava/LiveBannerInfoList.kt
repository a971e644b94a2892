package com.cytalix.uselib.bianjava

/** The live room's banners by place: the activity carousel, the normal carousel and the bar. */
class LiveBannerInfoList : TopData() {
    var eventBannerInfo: List<LiveBannerInfo>? = null
    var normalBannerInfo: List<LiveBannerInfo>? = null
    var barBannerInfo: List<LiveBannerInfo>? = null
}
