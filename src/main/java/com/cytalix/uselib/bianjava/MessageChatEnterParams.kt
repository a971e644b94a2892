package com.cytalix.uselib.bianjava

/**
 * Arguments of the private chat page, put in its Bundle under "COMMON_PARAMS".
 */
data class MessageChatEnterParams(
    val personData: PP_PersonData?,
    val giftWallId: Int = -1,
    val isOpenGift: Boolean = false,
    val from: String? = null,
    val isJumpFromLive: Boolean = false,
    val isFromByGiftWall: Boolean = false,
    val openInputFirst: Boolean = false,
    val isFirstLightUp: Boolean = false,
    val giftId: Int = -1
) : TopData() {
    var momentId: Int = 0

    /** The form naming the entry source sp_from. */
    constructor(personData: PP_PersonData?, sp_from: String?, openInputFirst: Boolean = false) :
        this(personData, from = sp_from, openInputFirst = openInputFirst)
}
