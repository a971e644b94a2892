package com.cytalix.uselib.bianjava

class LiveBannerInfoList : TopData() {
    /** The room's banners by place: the activity banner, the normal one, and the bar one (shown in PK). */
    var eventBannerInfo: List<LiveBannerInfo>? = null
    var normalBannerInfo: List<LiveBannerInfo>? = null
    var barBannerInfo: List<LiveBannerInfo>? = null

    /** Whether the room asks for the banners again, and after how many seconds. */
    var bannerRefreshEnable = false
    var bannerRefreshInterval = 0
/** The live room's banners by place: the activity carousel, the normal carousel and the bar. */
class LiveBannerInfoList : TopData() {
    var eventBannerInfo: List<LiveBannerInfo>? = null
    var normalBannerInfo: List<LiveBannerInfo>? = null
    var barBannerInfo: List<LiveBannerInfo>? = null
}
