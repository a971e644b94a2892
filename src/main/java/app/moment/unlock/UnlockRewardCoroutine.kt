/*
 * Finishes a paid-moment unlock. If the entity's paid content is unlocked, it posts an unlock
 * event, lowers the local coin balance, resolves the gift's name and records an analytics event.
 * The dialog is then dismissed on the main thread in every case.
 */
package app.moment.unlock

import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.GiftConfigLookup
import event.bus.EventBusHelper
import event.bus.EventMessage
import com.cytalix.uselib.bianjava.MomentEntity
import com.dradabex.moment_lib.dailog.PaidMomentUnlockDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun unlockRewardCoroutine(entity: MomentEntity?, dialog: PaidMomentUnlockDialog) {
    val paidContent = entity?.paidContent
    // When the entity or its paid content is null, or the content is still locked, only the
    // dismissal runs.
    if (entity != null && paidContent != null && paidContent.isUnlocked) {
        EventBusHelper.post(EventMessage("EVENT_PAID_MOMENT_UNLOCKED", entity))
        // The unlock's gift was paid: the local balance drops by its price, as after a paid message's unlock.
        UserSession.decreaseCoins(dialog.paidContent.giftPrice)
        val giftId = dialog.paidContent.giftId
        // The lookup tries four sources in order and stops at the first match: video-chat gifts,
        // the gift list, the nested records of the private-video configuration, then message
        // gifts.
        val gift = GiftConfigLookup.findVideoChatGift(giftId)
            ?: GiftConfigLookup.findGiftInList(giftId)
            ?: UserSession.privateVideoGiftConfig()?.recoreds?.firstNotNullOfOrNull { outer ->
                outer.gifts?.firstOrNull { it.giftId == giftId }
            }
            ?: GiftConfigLookup.findMessageGift(giftId)
        // A gift that is not found is still tracked, with an empty name.
        val giftName = gift?.giftName ?: ""

        EventTracker2.trackEvent("unlock_post_success", JSONObject().apply {
            put("anchor_id", dialog.feedPosition)
            put("gift_id", giftId)
            put("gift_name", giftName)
            put("coins", dialog.paidContent.giftPrice)
            put("moment_id", dialog.momentId)
            // The tab key is added only when the dialog has a subtitle.
            dialog.subtitle?.let { put("tab", it) }
            put("from", dialog.source)
        })
    }
    // Dialog changes must run on the main thread, whatever dispatcher called this function.
    withContext(Dispatchers.Main) {
        dialog.dismiss()
    }
}
