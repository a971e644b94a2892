/*
 * Relays a gift picked in the gift dialog to CameraStatusHelper, first to its optional
 * giftListener and then to sendGift with the count and disturb flag.
 */
package app.call

import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.dialog.CommonGiftDialog

import app.rtc.session.CameraStatusHelper

class GiftSelectListener : CommonGiftDialog.GiftSendListener {
    override fun onGiftSend(giftEntity: PP_GiftConfigData, num: Int, isDisturb: Boolean) {
        CameraStatusHelper.giftListener?.onGiftSelected(giftEntity)
        CameraStatusHelper.sendGift(num, giftEntity, false, isDisturb)
    }
}
