package com.cytalix.uselib.bianjava.multi

import com.cytalix.uselib.bianjava.TopData

/** A line of a multi room's chat: text, gift, blind box or notice (what), with its sender. */
class LiMeMultiTextData : TopData() {
    var type = 0
    var what: String? = null
    var sendId = 0
    var name: String? = null
    var sendUserAvatar: String? = null
    var roleType = 0
    var userLevel = 0
    var vip = false
    var sVip = false
    var hasVoiceChatRoomPrivilege = false
    var activityUrl: String? = null
    var giftId = 0
    var giftCount = 0
    var reciveName: String? = null
    var isBlindBox = false
    var loveBoxGiftId = 0
    var loveBoxGiftName: String? = null
    var loveBoxGiftUrl: String? = null
    var translationType = 0
    var transContent: String? = null
    /** Gift lines: the sender's avatar frame (receiver, combo and colour style come with the gift
     *  callbacks' fields). */
    var avatarFrameStaticUrl: String? = null

    /** Accessors under the names the room's message handler calls. */
    @JvmName("getSendIdValue") fun getSendId(): Int = sendId
    @JvmName("getTypeValue") fun getType(): Int = type
    @JvmName("isBlindBoxValue") fun isBlindBox(): Boolean = isBlindBox

    val isVip: Boolean
        get() = vip

    val isSVip: Boolean
        get() = sVip

    var receiveGiftUserId = 0
    var comboCount = 0
    var comboId = 0L
    /** The sender's danmu colour and style, as the gift response gives it. */
    var flutterColorAndStyle = 0

    /** The setters under the names the gift callbacks call. */
    @JvmName("setReceiveGiftUserIdValue")
    fun setReceiveGiftUserId(id: Int) { receiveGiftUserId = id }
    @JvmName("setReciveNameValue")
    fun setReciveName(name: String?) { reciveName = name }
    @JvmName("setActivityUrlValue")
    fun setActivityUrl(url: String?) { activityUrl = url }
    @JvmName("setGiftCountValue")
    fun setGiftCount(count: Int) { giftCount = count }
    @JvmName("setComboCountValue")
    fun setComboCount(count: Int) { comboCount = count }
    @JvmName("setComboIdValue")
    fun setComboId(id: Long) { comboId = id }
    @JvmName("setUserLevelValue")
    fun setUserLevel(level: Int) { userLevel = level }
}
