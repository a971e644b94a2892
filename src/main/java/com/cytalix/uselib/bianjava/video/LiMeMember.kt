/*
 * Describes a member of a room, either filled field by field after the no-argument constructor or
 * copied from a PP_PersonData. The roleType getter normalizes any stored value to 0 or 1.
 * avatarFrame chooses between the MP4 and static frame URLs. toString prints most fields for
 * logging.
 */
package com.cytalix.uselib.bianjava.video

import app.actions.UserSession
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.TopData

class LiMeMember : TopData {

    //是否是管理员
    var isAdmin = false

    /**
     * 用户id
     */
    var accountId = 0
    var displayAccountId:String?=null

    /**
     * 房间身份，读取时非1的值按0返回
     */
    var roleType = 0
        get() = if (field != 1) 0 else 1

    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 昵称
     */
    var nickName: String? = null
    var giftCost = 0
    var commentUp = 0
    var age = 0
    var gender: String? = null

    /**
     * 头像的res资源id
     */
    var avatarRes = 0

    //是否为神秘人
    var isMysteriousMan = false

    /**
     * 是否是vip
     */
    var isVip = false

    /**
     * 是否是svip
     */
    var isSVip = false

    /**
     * 个人信息的头像框
     */
    var avatarFrameMp4Url: String? = null
    var avatarFrameStaticUrl: String? = null

    var profileFrameMp4Url: String? = null

    var level = 0

    /**
     * Returns the MP4 URL when it is non-null and non-empty; otherwise it returns the static URL,
     * which may be null.
     */
    val avatarFrame: String?
        get() =//优先MP4
                if (!avatarFrameMp4Url.isNullOrEmpty()) {
                    avatarFrameMp4Url
                } else {
                    avatarFrameStaticUrl//静态
                }

    /**
     * Leaves every field at its declared default, so callers must set the fields they need.
     */
    constructor() {}
    constructor(personData: PP_PersonData) {
        accountId = personData.accountId
        displayAccountId=personData.displayAccountId
        // userType is stored as roleType, and the getter turns any value other than 1 into 0;
        // userType 2, for example, reads back as roleType 0.
        roleType = personData.userType
        avatar = personData.avatar
        nickName = personData.nickName
        commentUp = personData.commentUp
        age = personData.age
        gender = personData.gender
        isSVip = personData.isSVip
        // Unlike isSVip on the previous line, isVip comes from UserSession rather than from
        // personData.
        isVip= UserSession.isVip
    }

    /**
     * roleType, level and the three frame URLs are left out of this text.
     */
    override fun toString(): String {
        return "LiMeMember(accountId=$accountId, displayAccountId=$displayAccountId, avatar=$avatar, nickName=$nickName, giftCost=$giftCost, commentUp=$commentUp, age=$age, gender=$gender, avatarRes=$avatarRes, isMysteriousMan=$isMysteriousMan, isAdmin=$isAdmin, isVip=$isVip, isSVip=$isSVip)"
    }


}
