/*
 * Holds one live room message as a flat set of fields. type names the kind of message by one of
 * the companion's constants. Every other field is optional and defaults to 0, false or null, so a
 * message built with only some of them set leaves the rest at those defaults. The fields cover the
 * sender and their badges, gift and combo data, flags, wheel results and translated text.
 */
package com.cytalix.uselib.bianjava

/** A live room's RTM message. */
class CustomMessage : TopData() {
    /**
     * 0 matches none of the companion's constants, which run from 1 to 27 without gaps, so an
     * unset message has no kind.
     */
    var type = 0
    var opCode = 0
    var subCode = 0
    var retCode = 0
    var userId = 0
    var userName: String? = null
    var userType = 0
    var userLevel = 0
    var avatar: String? = null
    var avatarFrameStaticUrl: String? = null
    var content: String? = null
    var signContent: String? = null
    var giftId = 0
    var giftCount = 0
    var giftName: String? = null
    var giftIconUrl: String? = null
    var combo = 0
    /**
     * A Long, unlike the Int giftId and combo beside it, so comboId values beyond the Int range
     * still fit.
     */
    var comboId = 0L
    var flutterColorAndStyle: String? = null
    var isVip = false
    var isSvip = false
    var isPrivilege = false
    var isMysteriousMan = false
    /**
     * An Int, not a Boolean like the is-flags around it; it defaults to 0.
     */
    var isblindBox = 0
    var isPremiumEntry = false
    var isNotAddGift = false
    var isFirstSendLuckyBoxThisMonth = false
    var needRefreshMember = false
    var skipServerProxyLimit = false
    var fromLocal = false
    var loveBoxGiftId = 0
    var loveBoxGiftName: String? = null
    var loveBoxGiftUrl: String? = null
    var uniqueTagUrl: String? = null
    var wheelResult: String? = null
    var wheelCoin = 0
    var translationType = 0
    var transContent: String? = null

    /**
     * These are fixed Int codes that are compared against type. A new kind needs a number none of
     * them uses, and the next free one is 28.
     */
    companion object {
        // Message types; only distinctness matters between app instances.
        const val SysTextMessage = 1
        const val SysJoinLoom = 2
        const val SysIsMute = 3
        const val SysCanleMute = 4
        const val SysSendGift = 5
        const val SysRoomHint = 6
        const val SysRoomMessage = 7
        const val SysUpdateRoomMember = 8
        const val SysTAKEANCHOR = 9
        const val SysPkEnd = 10
        const val SysPkMatchSuccess = 11
        const val SysPkOnceMore = 12
        const val SysPkPointUpdate = 13
        const val SysPkPrivateFlagChange = 14
        const val SysPkRunAway = 15
        const val SysPkTimeUp = 16
        const val KICK_MEMBER = 17
        const val MUTE_LIST_CHANGE = 18
        const val SERVICE_PROXY_ROOM_INFO = 19
        const val SERVICE_PROXY_SEND_GIFT = 20
        const val SERVICE_PROXY_TEXT_MESSAGE = 21
        const val SWITCH_ROOM_PREMIUM = 22
        const val SWITCH_ROOM_TYPE = 23
        const val SYSTURNTABLE = 24
        const val SYSTURNTABLE_RECEIVE = 25
        const val WHEEL_RESULT = 26
        const val WHEEL_UPDATE = 27
    }

    /** A room switch message (SWITCH_ROOM_PREMIUM): the room and whether it is premium now. */
    var roomId = 0
    var isPremiumRoom = false
}
