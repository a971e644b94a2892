/*
 * Holds the app configuration that AppStatus obtains by decrypting its appConfig string and
 * parsing the JSON with Gson. Its properties cover vendor and mall settings, gift panel switches
 * and amounts, the tab bar, and feature toggles. The hand-written toString prints every property
 * for logging.
 */
package com.cytalix.uselib.bianjava

/**
 * Gson builds this class, and it has no no-argument constructor because isPrivateGitfEnable,
 * isPipEnable and tabBar have no defaults. So when a JSON key is missing, the property gets null,
 * false or 0, not the default written here, and this can happen even for the non-null tabBar.
 */
data class AppConfigEntity(
    val ShengwangConfig: List<String>? = null, // 声网配置信息
    val mallConfig: MallConfig? = null,         // 商城配置信息
    val effectConfig: MallConfig? = null,       //美颜加载路径
    val downloadThreadCount: Int? = 0,
    val isPrivateGitfEnable: Boolean,    // 私聊礼物, 私人消息是否开
    val isPipEnable: Boolean,            // PIP是否开启
    val openAdvertising: OpenAdvertisingEntity? = null,  // 开屏广告的决定数据
    val tabBar: TabBar,                             // 底bar 配置信息
    var batchSendGiftConfig: String? = null,        // 批量赠送礼物配置信息
    var svipGiftBannerEN: String? = null,           //贵族礼物栏 - 水果框切图
    var svipGiftBannerAR: String? = null,           //贵族礼物栏 - 活动链接

    var wishGiftSwitch: Boolean = false,          // 愿望礼物开关, 默认false
    var gameCenterUrl: String? = null,            // 游戏中心xt的webUrl
    var luxuriousGiftCoin: Int? = 0,               // 礼物面板 - 轰动效果需要金额
    var comboTimes: Int? = 0,

    var anchor_page_fake_hunting_delay:Int = 0,
    var anchor_page_fake_hunting_video_first:Boolean = false,
    var anchor_page_fake_hunting_times:Int = 0,

    var enablePaidMoment:Boolean = false,
) : TopData() {
    /**
     * Prints every constructor property in the order it is declared. A new property only shows up
     * in the output if it is also appended here.
     */
    override fun toString(): String {
        return StringBuilder().append("AppConfigEntity(ShengwangConfig=")
            .append(ShengwangConfig).append(", mallConfig=").append(mallConfig)
            .append(", effectConfig=").append(effectConfig)
            .append(", downloadThreadCount=").append(downloadThreadCount)
            .append(", isPrivateGitfEnable=").append(isPrivateGitfEnable)
            .append(", isPipEnable=").append(isPipEnable)
            .append(", openAdvertising=").append(openAdvertising)
            .append(", tabBar=").append(tabBar)
            .append(", batchSendGiftConfig=").append(batchSendGiftConfig)
            .append(", svipGiftBannerEN=").append(svipGiftBannerEN)
            .append(", svipGiftBannerAR=").append(svipGiftBannerAR)
            .append(", wishGiftSwitch=").append(wishGiftSwitch)
            .append(", gameCenterUrl=").append(gameCenterUrl)
            .append(", luxuriousGiftCoin=").append(luxuriousGiftCoin)
            .append(", comboTimes=").append(comboTimes)
            .append(", anchor_page_fake_hunting_delay=").append(anchor_page_fake_hunting_delay)
            .append(", anchor_page_fake_hunting_video_first=").append(anchor_page_fake_hunting_video_first)
            .append(", anchor_page_fake_hunting_times=").append(anchor_page_fake_hunting_times)
            .append(", enablePaidMoment=").append(enablePaidMoment)
            .append(")").toString()
    }
}
