/*
 * Holds one video chat room's state, which newInstance fills from a JSON string through Gson. The
 * class has no primary constructor parameters, so Gson keeps the initializers shown (for example
 * hostCallPrice 20 and turntableFlag 2) for any key the JSON leaves out. Several getters compute
 * values on each read rather than storing them: lovelyGift, cover, and the status flags derived
 * from roomStatus. The function forms carrying @JvmName give Java-style callers call syntax
 * without clashing with the JVM accessors Kotlin generates for the properties of the same name.
 */
package com.cytalix.uselib.bianjava.video

import app.actions.UserSession
import app.language.LanguageUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.FanClubInfoData
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.TopData
import com.cytalix.uselib.bianjava.multi.GameConfigEntity
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData

class LiMeVideoData : TopData() {

    var roomId = 0//房间ID
    var roomTitle: String? = null //title
    var roomCover: String? = null //封面
    var roomCoverAr: String? = null//阿拉伯封面
    var roomCoverTr: String? = null//土耳其封面
    var roomType = 0 //类型
    var isPremiumRoom: Boolean = false
    var premiumHasEntryTicket: Boolean = false//升级主播是否有入场券
    var premiumGiftId: Int = 0//升级礼物id
    var premiumGiftPrice: Int = 0//升级礼物价格
    var premiumGiftUrl: String = ""//升级礼物图片
    var agoraRoomId: String? =null //声网ID(房间ID)
    var hostAccountId: Int = 0 //主播ID
    var hostDisplayAccountId: String? = null //主播展示ID
    var hostName: String? = null//主播昵称
    var hostAvatar: String? = null //主播头像
    var hostMood: String? = null //主播心情
    var hostStatus  = 0 //主播状态
    var hostFollowersBeg: Int = 0 //主播上期粉丝榜
    var hostFollowersEnd: Int = 0 //主播上期额外粉丝
    var hostReceivedGifts: Int =0 //主播收礼数量
    var hostIncome: Int = 0 //主播当日收益
    var memberCount: Int = 0 //观众总数
    var realMemberCount: Int = 0 //观众总数
    var maxMemberCount: Int = 0//最大观众总数
    var privateChatCount: Int = 0 //私聊次数
    var privateChatFlag: Int = 0 //私聊开关，1：on
    var lowPriceTakeEffect: Boolean = false //是否在低价生效时间内
    var privateChatGiftId: Int = 0//私聊支付礼物ID
    var isHostFollowed: Boolean = false //是否关注主播
    var liveDuration:Int = 0 //直播时长
    var roomStatus: Int = 0 //房间状态，2：开播；3：私聊中；4: 关播；5：中援；6-8，pk类型；9：连麦
    var joinRoomErrorCode: Int = 0 //进入房间返回error code
    var videoChatRoomMembers: List<LiMeMember>? = null //VideoChatRoomMember
    var pkInvitationFlag: Int = 0 //pk开关
    var pkData: LiMeVideoPKData? = null //PKData
    var roomGoal: MultiPlayerChatRoomGoal? = null//开黑房房主设定的房间串子总目标
    var gifts: List<RoomGiftConfigsData>? = null //礼物列表
    var lovelyGift: PP_GiftConfigData? = null //虚拟礼物
        get() {
            // 未设置时取全局配置中的第一个礼物，不写回字段
            if (field == null) {
                val globalConfig = UserSession.getGlobalConfig()
                val videoChatRoomConfig = globalConfig?.videoChatRoomConfig
                val videoChatRoomGiftConfigs = videoChatRoomConfig?.videoChatRoomGiftConfigs
                val giftConfigs = videoChatRoomGiftConfigs?.giftConfig
                // A missing global config, or a missing or empty gift list anywhere along this
                // chain, yields null, so lovelyGift can still be null after the fallback.
                val giftConfig = if (giftConfigs.isNullOrEmpty())
                    null
                else giftConfigs[0]
                return giftConfig
            }
            return field
        }
    /**
     * With the default of 2, isTurntableEnable stays false until the data sets this to 1.
     */
    var turntableFlag: Int = 2 //转盘开关，1：on
    var turntableItems: List<String>? = null //转盘奖品
    var turntableTitle: String? = null

    var hostCallPrice: Int = 20//主播通话价格
    var latestBarrages: List<CustomMessage>? = null //最新弹幕消息
    var stanInfo: FanClubInfoData? = null //粉丝团信息
    var gameConfig: GameConfigEntity? = null
    var wishGift: WishGiftData? = null

    val cover: String?
        //根据语言
        get() {
            val supportLanguages = LanguageUtils.supportedLanguages
            // The resolved language is written into the shared LanguageUtils.cachedLanguage, so it
            // is worked out only while that cache is blank, and every instance then reads the same
            // value.
            if (LanguageUtils.cachedLanguage.isBlank()) {
                val customLanguage = SPUtils.getInstance().getString("customLanguage")
                LanguageUtils.cachedLanguage =
                    if (customLanguage == "auto") {
                        val language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                        if (language == supportLanguages[1])
                            supportLanguages[1]
                        else if (language == supportLanguages[2])
                            supportLanguages[2]
                        else
                            supportLanguages[0]
                    } else
                        customLanguage!!
            }
            val cachedLanguage = LanguageUtils.cachedLanguage
            // Indexes 1 and 2 each prefer their own cover field and fall back to roomCover when it
            // is null or empty; for example, language supportLanguages[2] with roomCoverTr = ""
            // returns roomCover. Every other language returns roomCover.
            return if (cachedLanguage == supportLanguages[1]) {
                    if (roomCoverAr.isNullOrEmpty())
                        roomCover
                    else {
                        roomCoverAr
                    }
            } else if (cachedLanguage == supportLanguages[2]) {
                    if (roomCoverTr.isNullOrEmpty())
                        roomCover
                    else {
                        roomCoverTr
                    }
            } else {
                roomCover
            }
        }


    val isPrivateFlagOpen: Boolean
        get() = privateChatFlag == 1
    val isTurntableEnable: Boolean
        get() = turntableFlag == 1
    /**
     * Counts 2, 5, 9 and, through isPking, 6 to 8 as live; for example, roomStatus 7 gives true,
     * while 3 (private call) and 4 give false.
     */
    val isLiving: Boolean
        get() = roomStatus == 2 || roomStatus == 5 || roomStatus == 9 || isPking
    val isEndLive: Boolean
        get() = roomStatus == 4
    val isPking: Boolean
        get() = roomStatus in 6..8
    val isPrivateCall: Boolean
        get() = roomStatus == 3


    var turntableNewCoin = 30
    var turntableNewIsOpen = false
    var turntableNewActivityItems: List<String> = listOf()
    var turntableNewSelfItems: List<String>? = null
    var turntableNewSystemItems: List<String>? = null

    //神秘人
    var isMysteryMan: Boolean =false

    /** The flags read as calls (Java-style) by the room code. */
    @JvmName("isHostFollowedCall")
    fun isHostFollowed(): Boolean = isHostFollowed

    /**
     * The property lowPriceTakeEffect already compiles to getLowPriceTakeEffect(), so this
     * function needs a different JVM name to compile.
     */
    @JvmName("getLowPriceTakeEffectCall")
    fun getLowPriceTakeEffect(): Boolean = lowPriceTakeEffect

    /** isPremiumRoom under the name the room events write it by. */
    var premiumRoom: Boolean
        get() = isPremiumRoom
        /**
         * The setter is renamed because the isPremiumRoom property already compiles its setter to
         * setPremiumRoom(boolean), which this setter would otherwise duplicate.
         */
        @JvmName("setPremiumRoomAlias")
        set(value) {
            // premiumRoom has no backing field; reads and writes both go through isPremiumRoom,
            // and Gson, which maps fields only, sees just isPremiumRoom.
            isPremiumRoom = value
        }

    override fun toString(): String {
        // Lists most properties but leaves out the localized covers, premium fields,
        // realMemberCount, joinRoomErrorCode, lowPriceTakeEffect, turntableNewCoin and
        // isMysteryMan.
        return "LiMeVideoData(roomId=$roomId, roomTitle=$roomTitle, roomCover=$roomCover, roomType=$roomType, " +
                "agoraRoomId=$agoraRoomId, hostAccountId=$hostAccountId, hostDisplayAccountId=$hostDisplayAccountId, " +
                "hostName=$hostName, hostAvatar=$hostAvatar, hostMood=$hostMood, hostStatus=$hostStatus, " +
                "hostFollowersBeg=$hostFollowersBeg, hostFollowersEnd=$hostFollowersEnd, " +
                "hostReceivedGifts=$hostReceivedGifts, hostIncome=$hostIncome, memberCount=$memberCount, " +
                "maxMemberCount=$maxMemberCount, privateChatCount=$privateChatCount, " +
                "privateChatFlag=$privateChatFlag, privateChatGiftId=$privateChatGiftId, " +
                "isHostFollowed=$isHostFollowed, liveDuration=$liveDuration, roomStatus=$roomStatus, " +
                "videoChatRoomMembers=$videoChatRoomMembers, pkInvitationFlag=$pkInvitationFlag, " +
                "pkData=$pkData, roomGoal=$roomGoal, gifts=$gifts, lovelyGift=$lovelyGift, " +
                "turntableFlag=$turntableFlag, turntableItems=$turntableItems, turntableTitle=$turntableTitle, " +
                "hostCallPrice=$hostCallPrice, latestBarrages=$latestBarrages, stanInfo=$stanInfo, " +
                "gameConfig=$gameConfig, wishGift=$wishGift, turntableNewIsOpen=$turntableNewIsOpen, " +
                "turntableNewActivityItems=$turntableNewActivityItems, " +
                "turntableNewSelfItems=$turntableNewSelfItems, " +
                "turntableNewSystemItems=$turntableNewSystemItems)"
    }


    /** The flags in the call form some callers use. */
    @JvmName("isPremiumRoomValue")
    fun isPremiumRoom(): Boolean = isPremiumRoom

    /**
     * The isLiving property's getter already has the JVM name isLiving(), so this function is
     * renamed to avoid the clash.
     */
    @JvmName("isLivingValue")
    fun isLiving(): Boolean = isLiving

    companion object {

        /**
         * 构建视频聊天室数据
         *
         * @param jsonStr
         * @return LiMeVideoData
         */
        fun newInstance(jsonStr: String): LiMeVideoData? {
            // Any exception thrown while parsing is swallowed and turned into null, so callers
            // must handle a null result rather than a thrown error.
            var instance: LiMeVideoData?
            try {
                instance = GsonUtils.fromJson(
                    jsonStr, LiMeVideoData::class.java
                )
            } catch (e: Exception) {
                return null
            }
            return instance
        }
    }
}
