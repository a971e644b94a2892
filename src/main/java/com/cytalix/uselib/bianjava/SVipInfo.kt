package com.cytalix.uselib.bianjava

/**
 * The user's SVIP membership as the server describes it (PP_PersonData.svipInfo): whether it is
 * held, whether it was ever bought, its end date as shown, the seconds left (leftTime) and since it
 * ran out (expiredTime), whether the user is to be reminded that it ran out, and whether today's
 * SVIP coin reward is waiting to be taken.
 */
class SVipInfo : TopData() {
    var isSVip: Boolean? = false
    var isSVipPurchased = false
    var expirationDate: String? = null
    var leftTime = 0L
    var expiredTime = 0L
    var shouldRemindSVipExpired = false
    var dailyRewardGained = false

    fun isDailyRewardGained(): Boolean = dailyRewardGained

    @JvmName("setSVipValue")
    fun setSVip(sVip: Boolean) {
        isSVip = sVip
    }
}
