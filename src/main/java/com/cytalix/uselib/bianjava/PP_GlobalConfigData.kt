/*
 * Holds the app-wide configuration values as mutable properties, most of them nullable or zero
 * until assigned, along with nested holder classes for each sub-section. Two methods derive
 * payment choices from the same three inputs: payConfigs, webPayCondition and ggpConfigs. When
 * payConfigs has entries, webPayCondition decides whether every entry or only the type 3 entries
 * pass. When payConfigs is null or empty, both methods build one fallback entry from the ggpConfig
 * products. The VIP variant then keeps only entries that offer a productType 9 product.
 */
package com.cytalix.uselib.bianjava

import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData

class PP_GlobalConfigData : TopData() {
    var androidAnhocrAppAddr    : String? = null
    var babyUrl                 : String? = null
    var bannerInfoList          : BannerInfo? = null
    var callFee                 = 0
    var callFeeFaceorAnchor     = 0
    var callFeeFactorUser       = 0
    var cashuConfigs            : CashuConfigsData? = null
    var ccConfigs               : CcConfigsData? = null
    var chatPriceUser           = 0
    var codaConfigs             : CodaConfigsData? = null
    var giftConfigs             : GiftConfigsData? = null
    var defaultEventLabel       : EventLabel? = null
    /**
     * Read by both pay methods. When true, payConfigs passes whole; when false, only entries with
     * type == 3 survive.
     */
    var webPayCondition         = false
    var giftPriceFactorAnchor   = 0
    var giftPriceFactorUser     = 0
    var isShowFakeHuntingOn     = false //匹配等待假数据显示
    var isShowMsgPictureOn      = false
    var diamondUSDRate          = 0

    var isInReview              = false
    var isVideoShowBanned       = false

    var messageGiftConfigs      : MessageGiftConfigs? = null  //点对点送礼配置
    var privateVideoGiftConfig  : PrivateVideoGiftConfig? = null  //私密视频
    var freeMsgCountOrChatCount = 0
    var flutterConfig           : List<GiftFlutterEntity>? = null
    var drawTypeList            : DrawTypeListData? = null
    var stpConfigs              : STPConfigList? = null
    var usedEquipmentList       : List<UsedEquipmentEntity>? = null

    /**
     * Supplies the products of the fallback PayConfig. If this or its ggpConfig list is null, the
     * fallback carries an empty product list instead.
     */
    var ggpConfigs                  : GgpConfigsData? = null
    var ppConfigs                   : PpConfigsData? = null

    /**
     * A null or empty list here sends both pay methods to their fallback branch instead of
     * filtering.
     */
    var payConfigs                  : List<PayConfig>?= null

    var isRecordVideoOn             = false
    var rechargeBannerInfoList      : BannerInfo? = null
    var rechargeTList               : RechargeTListData? = null
    /**
     * Unlike most string properties here, this one is non-null and starts as an empty string.
     */
    var recommendedAppQRUrl         = ""
    var minSuccessHuntingCount      = 0
    var videoShowPrice              = 0


    var expPerGiftDiamond           = 0 //每送1钻增加多少经验值

    var homeListConfig              : HomeListConfig? = null
    var voiceChatRoomGiftConfigs    : GiftConfigsData? = null
    var voiceChatRoomTakeAnchorGiftCofig: PP_GiftConfigData? = null
    var isVoiceChatRoomOn                       = false
    var voiceChatRoomThemeImage     : String? = null
    var voiceChatRoomTheme          : String? = null
    var voiceChatRoomThemeDesc      : String? = null
    var voiceChatRoomDesc           : String? = null
    var voiceChatRoomBannerInfoList : BannerInfo? = null
    var voiceChatRoomBossPrice      = 0
    var videoChatRoomConfig         : VideoChatRoomConfig? = null
    var sendMsgInLiveEnable         = false
    var isBannerAdOn                = false
    /**
     * Declared nullable but initialised to an empty string, so readers must treat both null and ""
     * as no URL.
     */
    var userLevelInfoUrlForUserCenter     : String? = ""
    var userLevelInfoUrlForLive           : String? = ""
    var pornDetectValue         = 0.3 //过滤色情视频的score
    var messageSignKey          : String? = ""
    var rtmConfig               : ChannelInfo? = null //sse 和 peer 的 channel info
    var rtmP2PMsgSender         = ""

    var mallGoodsList :MallGoodsList? = null

    var leancloudSyncCount          = 0
    var leancloudSyncDays           = 0
    var leancloudSyncStartTime      = 0

    var sayHiGiftId                 = 717

    var sc: Sc? = null
    var svipPackeg: SvipPackeg?=null
    var sVipDiamondReward = 0

    /**
     * Returns either the configured pay entries or a one-element fallback, so for the shown paths
     * the result is never null. Example: payConfigs types [1, 3, 3] with webPayCondition false
     * gives the two type 3 entries, which may be an empty list if none match.
     */
    fun gainPayConfigs(): List<PayConfig>? {
        var list2: List<PP_GlobalConfigData.PayConfig>? = null
        if (!payConfigs.isNullOrEmpty()) {
            list2 = if (webPayCondition) {
                payConfigs
            } else {
                val list = payConfigs
                if (list != null) {
                    list.filter {
                        it.type == 3
                    }
                } else {
                    null
                }
            }
        } else {
            // Fallback entry: coefficient 7000, empty icon, URL and title strings, type 3, and
            // discount left at 0.
            val products = ggpConfigs?.ggpConfig ?: arrayListOf()
            list2 = arrayListOf(PayConfig(7000, "", "", "", products, "", 3))
        }
        return list2
    }


    /**
     * Selects entries the same way as gainPayConfigs, then narrows them to those that sell a
     * productType 9 product. An empty result is possible when no entry qualifies.
     */
    fun gainVipPayConfigs(): List<PayConfig>? {
        var list2: List<PP_GlobalConfigData.PayConfig>? = null
        if (!payConfigs.isNullOrEmpty()) {
            val config = if (webPayCondition) {
                payConfigs
            } else {
                val list = payConfigs
                if (list != null) {
                    list.filter {
                        it.type == 3
                    }
                } else {
                    null
                }
            }
            //其中至少有一个满足条件
            list2 = config?.filter { f ->
                if (f.products.isEmpty()) {
                    // An entry with no products can never qualify. Example: products of type [1,
                    // 9] keep an entry, [1, 2] drop it, and [] drops it here.
                    false
                } else {
                    f.products.any { it.productType == 9 }
                }
            }
        } else {
            // This fallback is returned without the productType 9 check, so it may hold no VIP
            // product. It differs from the gainPayConfigs fallback only in its "Google" title.
            val products = ggpConfigs?.ggpConfig ?: arrayListOf()
            list2 = arrayListOf(PayConfig(7000, "", "", "", products, "Google", 3))
        }
        return list2
    }


    class ChannelInfo{
        var sseChannel = ""
        var peerMsgSender = ""
    }

    class HomeListConfig : TopData() {
        var titles: List<String>? = null
        var defaultTitle:String? = null
    }

    class MallGoodsList {
        var goodsConfig: List<MallGoods>? = null
    }

    class STPConfigList{
        var stpConfig: List<PP_PPConfigData>? = null
    }


    /**
     * Being a data class, equality, hashCode and copy cover all eight constructor values. discount
     * defaults to 0 when omitted, as both fallbacks do.
     */
    data class PayConfig(val coefficient: Int, val iconUrl: String,val leftIconUrl: String,
                    val payUrlSuffix: String, val products: List<PP_PPConfigData>, val title: String,
                    val type:Int, val discount:Int=0):TopData()


    class VideoChatRoomConfig {
        var videoChatRoomBriefIntro: String? = null
        var videoChatRoomTheme: String? = null
        var videoChatRoomThemeDesc: String? = null
        var videoChatRoomThemeImage: String? = null
        var isVideoChatRoomOn = false
        var videoChatRoomGiftConfigs: GiftConfigsData? = null
        var videoChatRoomReplacedGiftConfigs: GiftConfigsData? = null
        var isTurntableFeatureOn=false
        var pkScoreFlagUrl: String? = null
    }


    /**
     * Has the same three properties as PrivateVideoGiftConfig; the two are separate types, so
     * values are not interchangeable without copying.
     */
    class MessageGiftConfigs : TopData() {
        var lovelyGifts: List<PP_GiftConfigData>? = null
        var recoreds: List<RoomGiftConfigsData>? = null
        var sendBatch: String = ""
    }


    class Sc: TopData() {
        var sk =""
        var ss =""
        var sb =""
        var k =""

        /**
         * Prints all four property values as plain text, so any log that calls toString exposes
         * them.
         */
        override fun toString(): String {
            return "Sc(sk='$sk', ss='$ss', sb='$sb', k='$k')"
        }
    }

    /**
     * enable and the three tip lists have private setters, so code outside this class can read
     * them but not assign them.
     */
    class SvipPackeg {
        var enable:Boolean= false
            private set
        /**
         * Declared val with an empty-string initialiser, so Kotlin code cannot reassign these
         * titles.
         */
        val titleAr = ""
        val titleEn = ""
        val titleTr = ""
        var rechargeTipsEn: List<String>? =null
            private set
        var rechargeTipsAr: List<String>? =null
            private set
        var rechargeTipsTr: List<String>? =null
            private set
    }


    class PrivateVideoGiftConfig : TopData() {
        var lovelyGifts: List<PP_GiftConfigData>? = null
        var recoreds: List<RoomGiftConfigsData>? = null
        var sendBatch: String = ""
    }


    class RechargeTListData : TopData() {
        /**
         * Nullable list; null and an empty list are distinct states that callers must both handle.
         */
        var rechargeT: List<Int>? = null
    }

    class DrawTypeListData : TopData() {
        var drawT: List<Int>? = null
    }

    class GiftConfigsData : TopData() {
        var giftConfig: List<PP_GiftConfigData>? = null
    }

    class GiftFlutterEntity : TopData() {
        var flutterCoin = 0
        var flutterUrl = ""
    }

    class BannerInfo : TopData() {
        var bannerInfo: List<BannerData>? = null
    }

    class PpConfigsData : TopData() {
        var ppConfig: List<PP_PPConfigData>? = null
    }

    class GgpConfigsData : TopData() {
        var ggpConfig: List<PP_PPConfigData>? = null
    }

    class CcConfigsData : TopData() {
        var ccConfig: List<PP_PPConfigData>? = null
    }

    class CashuConfigsData : TopData() {
        var cashuConfig: List<PP_PPConfigData>? = null
    }

    class CodaConfigsData : TopData() {
        var codaConfig: List<PP_PPConfigData>? = null
    }
}
