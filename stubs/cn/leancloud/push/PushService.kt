// Stands in for the LeanCloud push service (cn.leancloud.push.PushService), which can't be had here: it
// remembers the default notification activity and the subscribed channels; no push ever arrives.
package cn.leancloud.push

import android.app.Activity
import android.content.Context

object PushService {
    @JvmStatic
    var defaultPushCallback: Class<out Activity>? = null
        private set
    @JvmStatic
    val channels: MutableMap<String, Class<out Activity>?> = LinkedHashMap()

    @JvmStatic
    fun setDefaultPushCallback(context: Context?, cls: Class<out Activity>?) {
        defaultPushCallback = cls
    }

    @JvmStatic
    fun subscribe(context: Context?, channel: String, cls: Class<out Activity>?) {
        channels[channel] = cls
    }

    @JvmStatic
    fun unsubscribe(context: Context?, channel: String) {
        channels.remove(channel)
    }
}
