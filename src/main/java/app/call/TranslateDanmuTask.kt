/*
 * Logs a translate-success event only when the message's translateStatus is 1, then always asks
 * the fragment to translate the message.
 */
package app.call

import app.analytics.EventTracker2
import com.cytalix.agoralib.MsgData
import com.cytalix.agoralib.frag.DLopFragment
import org.json.JSONObject

class TranslateDanmuTask(private val msg: MsgData, private val fragment: DLopFragment) : Runnable {
    override fun run() {
        if (this.msg.translateStatus == 1) {
            var json = JSONObject()
            json.put("from", "private")
            EventTracker2.trackEvent("translate_danmu_success", json)
        }
        this.fragment.translateMessage(this.msg)
    }
}
