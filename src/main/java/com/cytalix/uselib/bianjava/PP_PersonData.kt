package com.cytalix.uselib.bianjava

class PP_PersonData : TopData() {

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
    var largeUserConfig: LargeUserConfig? = null
    var personalSettings: PersonalSettings? = null
    var freeHuntingTickets = 0
}
