/*
 * Decides whether a gift wall entry can be lit up now by checking the entity's live flags,
 * LiMeDelegate.isLiving and the current room's host against accountId, then looking up the gift's
 * unlock level and SVIP tab in GiftConfigCache.roomGiftConfigs.
 */
package com.cytalix.uilib.dialog

import giftconfig.GiftConfigCache
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.uselib.bianjava.GiftWallEntity

/**
 * Checks run in order and the first failure is returned. Success needs the gift to be found in
 * the room's gift configs.
 */
fun checkLightUp(entity: GiftWallEntity, accountId: Int): GiftWallDetailsDialog.LightUpResult {
    if (!entity.isEnableInLive) {
        return GiftWallDetailsDialog.LightUpResult.DisabledInLive
    }

    if (!entity.canLightInLive) {
        return GiftWallDetailsDialog.LightUpResult.CannotLightInLive
    }

    if (!LiMeDelegate.isLiving) {
        return GiftWallDetailsDialog.LightUpResult.NotLiving
    }

    // 只能在对应主播的直播间点亮
    if (LiMeDelegate.getCurrLiMeData()?.videoChatRoom?.hostAccountId != accountId) {
        return GiftWallDetailsDialog.LightUpResult.NotHostRoom
    }

    var isSVip = false
    var unlockLevel =0

    // Both any calls stop at the first gift whose giftId equals giftIdInLive, so unlockLevel and
    // isSVip come from that first match, and a null gifts list counts as no match because of the
    // == true.
    GiftConfigCache.roomGiftConfigs.any { roomGiftConfigsData ->
        roomGiftConfigsData.gifts?.any { gift ->
           val ret = gift.giftId == entity.giftIdInLive
            if (ret) {
                unlockLevel = gift.unLockLevel
                isSVip = roomGiftConfigsData.isSVIPTab
            }
            ret
        } == true
    }.let { isTrue ->
        if (!isTrue) {
            return GiftWallDetailsDialog.LightUpResult.GiftNotFound
        } else{
            return GiftWallDetailsDialog.LightUpResult.Success(0, unlockLevel, isSVip)
        }
    }

}
