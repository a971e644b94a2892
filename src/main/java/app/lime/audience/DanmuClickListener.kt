/*
 * Handles a tap on a chat message row. If the content view has set a flag marking a click it
 * already handled, the tap clears that flag and stops there. Otherwise, for type 1 messages sent
 * by another account, it logs an analytics event and forwards the position to the adapter's item
 * click listener.
 */
package app.lime.audience

import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeMultiTextItemBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import org.json.JSONObject

class DanmuClickListener(
    private val binding: LimeMultiTextItemBinding,
    private val data: LiMeMultiTextData,
    private val owner: ChatMessageAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The flag is read from the tapped view but cleared on tvChatContent.
        if (v.getTag(R.id.danMuContentClickTag) as Boolean) {
            binding.tvChatContent.setTag(R.id.danMuContentClickTag, false)
        } else {
            // Taps on your own messages, or on other types, are ignored.
            if (data.type == 1 && data.sendId != UserSession.accountId()) {
                EventTracker2.trackEvent("click_danmu", JSONObject().apply {
                    put("from", "multibeam")
                })
                owner.itemClickListener.onClick(position, v)
            }
        }
    }
}
