/*
 * Decides whether a gift-wall entry can be lit up in a multi-beam room, running checks in fixed
 * order and returning the first failure: enabled, lightable, live, current room of type 1, the
 * given anchor in the MultiBeamDelegate anchor list, and the entry's multi-beam gift id in the
 * room gift configs. Success reports type 1 with the gift's unlock level and SVIP flag.
 */
package com.cytalix.uilib.dialog

import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.uselib.bianjava.GiftWallEntity
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import app.lime.MultiBeamDelegate

class CanLightUpByMultiBeamCheck(
    private val entity: GiftWallEntity,
    private val anchorAccountId: Int
) {

    fun check(): GiftWallDetailsDialog.LightUpResult {
        val entity = entity

        // 1. 是否启用
        if (!entity.isEnableInMb())
            return GiftWallDetailsDialog.LightUpResult.MultiBeamDisabled

        // 2. 是否可点亮
        if (!entity.canLightInMb)
            return GiftWallDetailsDialog.LightUpResult.MultiBeamLightUnavailable

        // 3. 是否在直播中
        if (!LiMeDelegate.isLiving) {
            return GiftWallDetailsDialog.LightUpResult.NotInMultiBeam
        }

        // 3. 是否在多人连线中
        val liMeData = LiMeDelegate.currLiMeData
        if (liMeData == null || liMeData.roomType != 1) { // 1: 多人连线
            return GiftWallDetailsDialog.LightUpResult.NotInMultiBeam
        }

        // 4. 如果不是连线对象
        val beamUserList = MultiBeamDelegate.getAnchorList()
        // A null anchor list is handled like a list without this anchor and yields NotBeamAnchor.
        val beamUser = beamUserList?.firstOrNull {
            it.anchorAccountId == anchorAccountId
        }
        if (beamUser == null) {
            return GiftWallDetailsDialog.LightUpResult.NotBeamAnchor
        }

        // 5. 房间里是否有
        val giftId = entity.giftIdInMb
        var targetGiftConfig: PP_GiftConfigData? = null
        var isSVIP = false
        var tabUnLockLevel = 0

        // Scans the room gift configs kept statically on UnityRoomGiftNewDialog; if they hold
        // nothing, the result is MultiBeamGiftNotFound.
        for (config in UnityRoomGiftNewDialog.roomGiftConfigs) {
            val gift = config.gifts?.firstOrNull { it.giftId == giftId }
            if (gift != null) {
                targetGiftConfig = gift
                isSVIP = config.isSVIPTab()
                tabUnLockLevel = gift.unLockLevel
                break
            }
        }

        if (targetGiftConfig == null) {
            return GiftWallDetailsDialog.LightUpResult.MultiBeamGiftNotFound
        }

        return GiftWallDetailsDialog.LightUpResult.Success(
            type = 1,
            needLevel = tabUnLockLevel,
            isSVipGift = isSVIP
        )
    }
}
