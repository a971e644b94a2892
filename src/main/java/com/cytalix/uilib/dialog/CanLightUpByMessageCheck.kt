/*
 * Decides whether a gift-wall entry can be lit up through chat, returning the first failing check
 * in order: chat enabled, entry lightable in chat, and its chat gift id present in the global
 * message gift configs. If all pass, Success carries the gift's unlock level and whether its tab
 * is SVIP.
 */
package com.cytalix.uilib.dialog

import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import app.actions.UserSession

class CanLightUpByMessageCheck(private val entity: GiftWallEntity) {

    fun check(): GiftWallDetailsDialog.LightUpResult {
        val entity = entity

        // 1. 是否启用
        if (!entity.isEnableInChat())
            return GiftWallDetailsDialog.LightUpResult.ChatDisabled

        // 2. 是否可点亮
        if (!entity.canLightInChat)
            return GiftWallDetailsDialog.LightUpResult.ChatLightUnavailable

        // 3. 礼物配置中是否有
        val giftId = entity.giftIdInChat
        // A missing global config or record list counts as empty, so the loop finds nothing and
        // ChatGiftNotFound is returned.
        val configs = UserSession.globalConfig()?.messageGiftConfigs?.recoreds ?: emptyList()
        var targetGiftConfig: PP_GiftConfigData? = null
        var isSVIP = false
        var tabUnLockLevel = 0

        // The first tab holding the gift id wins; later tabs with the same id are ignored.
        for (config in configs) {
            val gift = config.gifts?.firstOrNull { it.giftId == giftId }
            if (gift != null) {
                targetGiftConfig = gift
                isSVIP = config.isSVIPTab()
                tabUnLockLevel = gift.unLockLevel
                break
            }
        }

        if (targetGiftConfig == null) {
            return GiftWallDetailsDialog.LightUpResult.ChatGiftNotFound
        }

        return GiftWallDetailsDialog.LightUpResult.Success(
            type = 2,
            needLevel = tabUnLockLevel,
            isSVipGift = isSVIP
        )
    }
}
