/*
 * Handles a tap on a chat row. A set click tag swallows one tap; otherwise system text messages
 * from other accounts are tracked and forwarded to the adapter's item listener.
 */
package app.lime.audience

import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeVideoTextItemBinding
import com.cytalix.uselib.bianjava.CustomMessage
import org.json.JSONObject

class DanmuClickListener2(private val binding: LimeVideoTextItemBinding,private val message: CustomMessage,private val adapter: DanmuChatAdapter,private val position:Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when {
            v.getTag(R.id.danMuContentClickTag) as Boolean -> {
                // Clears the flag so only this one tap is swallowed.
                binding.tvChatContent.setTag(R.id.danMuContentClickTag, false)
            }
            // Messages sent by the logged-in account, and all other message types, do nothing.
            message.type == CustomMessage.SysTextMessage && message.userId != UserSession.accountId() -> {
                EventTracker2.trackEvent("click_danmu",JSONObject()
                    .apply {
                        put("from","live")
                    }
                )
                adapter.itemClickListener.onItemClick(position, v)
            }
        }
    }
}
