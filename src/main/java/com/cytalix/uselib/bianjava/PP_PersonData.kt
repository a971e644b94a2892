package com.cytalix.uselib.bianjava

class PP_PersonData() : TopData() {

    /**
     * 用户id
     */
    var accountId = 0
    var displayAccountId: String? = null
    var email: String? = null

    /**
     * 用户类型
     */
    var userType = 0

    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 昵称
     */
    var nickName: String? = null
    var commentUp = 0
    var age = 0
    var gender: String? = null
    var isSVip = false
    var blockStrangerMessageStatus = 0

    /** Whether the user's messages are synced through LeanCloud (the settings screen's switch). */
    var leancloudSyncSwitch = false

    /** Whether the server asks this login to sync the LeanCloud conversations (SyncConversationsCoroutine). */
    var needLeancloudSync = false

    /** The display id of the app's team account (its messages notify even with strangers blocked). */
    var customDisplayAccountId: String? = null
    var largeUserConfig: LargeUserConfig? = null
    var personalSettings: PersonalSettings? = null
    var freeHuntingTickets = 0
    var coins = 0

    /** The user has recharged at least once. */
    var hasRecharged = false
    var level = 0
    var live800ChatUrl: String? = null
    var userLevelDetails: UserLevelDetails? = null
    var blacklistStatus = 0
    var followers = 0
    var isVerified = false
    var isFollowed = false
    var multipleLive: MultipleLive? = null
    var lineStatus = 0
    var corver: String? = null
    var giftWallLightedCount = 0
    var giftWallTotalCount = 0
    var loginAccount: String? = null
    var loginPassword: String? = null
    var hasVoiceChatRoomPrivilege = false
    var leancloudDisplayId: String? = null
    var isOfficial = false
    var countryCode: String? = null
    var newbieReward = 0

    /** The person's mood line (shown through UserSession.formatMood). */
    var mood: String? = null
    /** The name a list shows, when set; nickName otherwise. */
    var name: String = ""
    /** The person's album: picture holds the picture urls. */
    var pictures: Pictures? = null
    var commentDown = 0
    /** Coins per minute of a call. */
    var callFee = 0
    /** Tags of the user lists: a new anchor, a hot one. */
    var isNewStar = false
    var isHot = false
    /** The VVIP rank (above SVIP). */
    var isVVip = false
    /** Whether the user may still send this person the say-hi gift. */
    var canSendSayHiGift = false
    /** The good-rating tags the person got, with their counts. */
    var commentUpTagList: CommentTagList? = null
    var leancloudConvDeletedIds: List<LeanCloudConvDeletedId>? = null

    fun hasMultiRoomPrivilege(): Boolean = hasVoiceChatRoomPrivilege

    /** Online by lineStatus, as the person page reads it: 0 and 1 online, 2 busy, others offline. */
    fun isFollowingOnlineState(): Boolean = lineStatus in 0..1

    /** [isOfficial] under the name the chat screens use. */
    @set:JvmName("setOfficialValue")
    var official: Boolean
        get() = isOfficial
        set(value) {
            isOfficial = value
        }

    /** The user's SVIP membership details, or null when the server sent none. */
    var svipInfo: SVipInfo? = null

    @JvmName("setSVipValue")
    fun setSVip(sVip: Boolean) {
        isSVip = sVip
    }

    /** The live room the person is in: type 0 none (one-to-one), 1 voice, 3 video. */
    class MultipleLive : TopData() {
        var type = 0
        var roomId = 0
        var hostAccountId = 0
        var isPremiumRoom = false
        /** The person was removed from this room and may not enter it again. */
        var isKickedOut = false
    }

    class CommentTagList : TopData() {
        var commentTag: List<PP_CommentTagData>? = null
    }

    class SvipInfo : TopData() {
        /** The date the subscription runs out, as the server formats it. */
        var expirationDate: String? = null
        /** True once an SVIP subscription was bought (also when it has run out). */
        var isSVipPurchased = false
    }

    class Pictures : TopData() {
        var picture: MutableList<String>? = null
    }

    class UserLevelDetails : TopData() {
        var currentLevel = 0
        var currentLevelExp = 0
        var levelUpExp = 0
        var nextLevelExp = 0
        var currentAreaId = 0
        var currentUserExp = 0
        var nextLevel = 0
        var levelUpExpPercent = 0
        var isLevelUp = false

        /** isLevelUp under the name the call's billing push sets it by. */
        var levelUp: Boolean
            @JvmName("getLevelUpValue") get() = isLevelUp
            @JvmName("setLevelUpFlag") set(value) { isLevelUp = value }

        /** Setters under the names the multi-beam billing message handler calls. */
        @JvmName("setCurrentLevelValue") fun setCurrentLevel(value: Int) { currentLevel = value }
        @JvmName("setCurrentLevelExpValue") fun setCurrentLevelExp(value: Int) { currentLevelExp = value }
        @JvmName("setCurrentAreaIdValue") fun setCurrentAreaId(value: Int) { currentAreaId = value }
        @JvmName("setCurrentUserExpValue") fun setCurrentUserExp(value: Int) { currentUserExp = value }
        @JvmName("setNextLevelValue") fun setNextLevel(value: Int) { nextLevel = value }
        @JvmName("setNextLevelExpValue") fun setNextLevelExp(value: Int) { nextLevelExp = value }
        @JvmName("setLevelUpExpValue") fun setLevelUpExp(value: Int) { levelUpExp = value }
        @JvmName("setLevelUpExpPercentValue") fun setLevelUpExpPercent(value: Int) { levelUpExpPercent = value }
        @JvmName("setLevelUpValue") fun setLevelUp(value: Boolean) { isLevelUp = value }
    }

    @JvmName("setAccountIdValue")
    fun setAccountId(value: Int) {
        accountId = value
    }

    /** A person known only by name, id and avatar (e.g. the sender of a room message). */
    constructor(nickName: String?, accountId: Int, avatar: String?) : this() {
        this.nickName = nickName
        this.accountId = accountId
        this.avatar = avatar
    }

    /** The profile fields the room's user card hands on to the profile screen. */
    var followings = 0
    var isVip = false
    var anchorFlag = 0

    /** The avatar frame: its MP4 when there is one, else its static picture (as LiMeMember's). */
    var avatarFrameMp4Url: String? = null
    var avatarFrameStaticUrl: String? = null
    val avatarFrame: String?
        get() = if (!avatarFrameMp4Url.isNullOrEmpty()) avatarFrameMp4Url else avatarFrameStaticUrl

    @JvmName("setGenderValue")
    fun setGender(value: String?) {
        gender = value
    }

    /** The fields as the hunt end screen reads them. */
    @JvmName("isFollowedValue")
    fun isFollowed(): Boolean = isFollowed

    @JvmName("getNickNameValue")
    fun getNickName(): String? = nickName

    @JvmName("getAgeValue")
    fun getAge(): Int = age

    @JvmName("getAvatarValue")
    fun getAvatar(): String? = avatar

    @JvmName("getEmailValue")
    fun getEmail(): String? = email
}
