/*
 * On tap, sends a "click_preview_lock_message" event and opens ImageVideoViewerDialogFragment as
 * the root fragment. Its arguments carry the media list as JSON, the lock count, the account id,
 * the premium gift price and the message id. It then reports the paid message's id to the
 * adapter's onPageChanged callback.
 */
package app.chat.message

import android.os.Bundle
import android.view.View
import app.analytics.EventTracker2
import app.conversation.RoomMessage
import com.google.gson.Gson
import com.cytalix.imlib.frag.ImageVideoViewerDialogFragment
import kotlin.jvm.internal.Ref
import me.yokeyword.fragmentation.SupportActivity
import org.json.JSONObject

class PreviewLockClickListener(
    val lockNumber: Ref.IntRef,
    val owner: MessageAdapter,
    val message: RoomMessage,
    val paidImageContentList: ArrayList<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val jsonObject = JSONObject()
        // lockNumber is a shared IntRef, so the value read is the one it holds at click time. Any
        // count above 0 is reported as "unlock".
        jsonObject.put("lock_status", if (lockNumber.element > 0) "unlock" else "lock")
        EventTracker2.trackEvent("click_preview_lock_message", jsonObject)
        val activity = owner.context as SupportActivity
        // An empty media list becomes an empty string rather than "[]".
        val mediaListString = if (paidImageContentList.isNotEmpty()) Gson().toJson(paidImageContentList) else ""
        val fragment = ImageVideoViewerDialogFragment()
        val bundle = Bundle()
        bundle.putString("mediaListString", mediaListString)
        bundle.putInt("lockNumber", lockNumber.element)
        bundle.putInt("accountId", message.awayAccountId)
        // A message with no paidMessage sends 0 for the price and message id, and it skips the
        // onPageChanged call below.
        bundle.putInt("premiumGiftPrice", message.paidMessage?.premiumMessageGiftPrice ?: 0)
        bundle.putInt("messageId", message.paidMessage?.customMessageId ?: 0)
        fragment.arguments = bundle
        activity.startRootFragment(fragment)
        message.paidMessage?.let {
            owner.onPageChanged?.invoke(it.customMessageId)
        }
    }
}
