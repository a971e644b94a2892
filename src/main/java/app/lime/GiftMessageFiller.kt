/*
 * Callback that fills an outgoing custom message with gift details. Name and icon come from shared
 * refs read when the callback runs, so they carry whatever values the refs hold at that moment.
 */
package app.lime

import com.cytalix.uselib.bianjava.CustomMessage
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.video.SendVideoGiftRsp
import kotlin.jvm.internal.Ref

class GiftMessageFiller(
    private val giftConfig: PP_GiftConfigData,
    private val giftNameRef: Ref.ObjectRef<String?>,
    private val giftIconRef: Ref.ObjectRef<String?>,
    private val sendRsp: SendVideoGiftRsp
) : Function1<CustomMessage, Unit> {
    override fun invoke(customMessage: CustomMessage) {
        customMessage.isblindBox = if (giftConfig.isBlindBox) 1 else 0
        customMessage.giftName = giftNameRef.element
        customMessage.giftIconUrl = giftIconRef.element
        // Blind-box gifts also carry the configured gift's id, name and icon, plus the
        // first-send-this-month flag from the send response; for other gifts those fields are left
        // untouched.
        if (giftConfig.isBlindBox) {
            customMessage.loveBoxGiftId = giftConfig.giftId
            customMessage.loveBoxGiftName = giftConfig.giftName
            customMessage.loveBoxGiftUrl = giftConfig.iconUrl
            customMessage.isFirstSendLuckyBoxThisMonth = sendRsp.isFirstSendLuckyBoxThisMonth
        }
    }
}
