/*
 * Holds an audience member's profile for the video screens as plain mutable fields on a TopData
 * subclass, plus a few values derived from them. The blacklist state is kept as an integer code in
 * blacklistStatus. updateBlackStatus moves that code between values, and isBlockAnchor reads it
 * back. avatarFrame picks one of the two frame URLs, giving the MP4 URL priority over the static
 * image.
 */
package com.cytalix.uselib.bianjava.video

import com.cytalix.uselib.bianjava.AnchorTag
import com.cytalix.uselib.bianjava.TopData

class LiMeAudiencePersonData : TopData() {
    var accountId = 0
    var displayAccountId: String? = null
    var userName: String? = null
    var userLevel = 0
    var avatar: String? = null
    var mood: String? = null
    var level = 0
    var gender: String? = null
    var age = 0
    var userType = 0
    var anchorFlag = 0
    var blacklistStatus = 0
    var followings = 0
    var followers = 0
    var followerings = 0
    var receivedGiftCount = 0
    var sentGiftCount = 0
    var isNewStar = false
    var isFollowed = false
    var leancloudDisplayId: String? = null
    var isMysteriousMan = false
    var isVip = false
    var isSVip = false
    var anchorName: String? = null
    var profileFrameMp4Url: String? = null
    var avatarFrameMp4Url: String? = null
    var avatarFrameStaticUrl: String? = null
    var isVerified = false
    var commentUp = 0
    var commentDown = 0
    var isHot = false
    var giftCost = 0
    var eventLables: List<String>? = null
    var eventLablesV2: List<String>? = null
    var anchorTags: List<AnchorTag>? = null
    var giftWallImages: List<String>? = null // 	礼物墙展墙礼物图片
    var giftWallLightedCount = 0 // 	礼物墙已点亮数量
    var giftWallTotalCount // 礼物墙总数
            = 0

    /**
     * 是否可以发送欢迎礼物
     */
    var canSendSayHiGift = false

    /**
     * True only for codes 2 and 4. For example, updateBlackStatus(true) starting from 0 sets the
     * code to 2, so this then returns true.
     */
    val isBlockAnchor: Boolean
        get() = blacklistStatus == 2 || blacklistStatus == 4

    /**
     * From 0, 1 or 2 the new code is 1 when isBackOps is false and 2 when it is true; from 3 or 4
     * it is 3 or 4 by the same rule. Any other code is left unchanged because the when has no else
     * branch.
     */
    fun updateBlackStatus(isBackOps: Boolean) {
        when (blacklistStatus) {
            0 -> blacklistStatus = if (!isBackOps) 1 else 2
            1 -> blacklistStatus = if (!isBackOps) 1 else 2
            2 -> blacklistStatus = if (!isBackOps) 1 else 2
            3 -> blacklistStatus = if (!isBackOps) 3 else 4
            4 -> blacklistStatus = if (!isBackOps) 3 else 4
        }
    }

    /**
     * 个人信息的头像框
     */
    val avatarFrame: String?
        get() =//优先MP4
                if (!avatarFrameMp4Url.isNullOrEmpty()) {
                    // Taken only when the MP4 URL is non-null and non-empty.
                    avatarFrameMp4Url
                } else {
                    // Reached when the MP4 URL is null or empty, so the result is null if both
                    // URLs are unset.
                    avatarFrameStaticUrl//静态
                }
}
