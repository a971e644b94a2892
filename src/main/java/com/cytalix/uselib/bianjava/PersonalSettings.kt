package com.cytalix.uselib.bianjava

/** The user's switches as the server keeps them; a status of 1 means on. */
data class PersonalSettings(
    val noticeFollowingOnlineStatus: Int = 0,
    val noticePrivateChatMessageStatus: Int = 0,
    val noticePrivateChatGiftStatus: Int = 0,
    val noticeFollowingLiveStartStatus: Int = 0,
    val noticeFollowingPostStatus: Int = 0,
    val allowStrangerSendMsg: Int = 0,
    val gender: Int = 0
) : TopData()
