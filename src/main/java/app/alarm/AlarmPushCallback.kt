/*
 * Handles an OkHttp reply to an alarm push request. Only an HTTP 200 body is parsed, as a
 * PP_AlarmPushBean, and only when that bean has a localNotification. In that case the hour is
 * copied into the shared AlarmSettings and the raw JSON is saved under "TEN_ALARM" in SPUtils.
 * Network failures, non-200 codes, empty bodies and malformed JSON leave both untouched.
 */
package app.alarm

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cytalix.uselib.bianjava.PP_AlarmPushBean
import logging.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AlarmPushCallback(val settings: AlarmSettings): Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Failures are ignored.
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code == 200) {
            val body = response.body!!
            // string() reads the whole body and closes it, so the 200 branch needs no separate
            // close.
            val string = body.string()
            Logger.log("getPushContent 11111$string")
            if (string.isNotEmpty()) {
                val gson = Gson()
                try {
                    val bean = gson.fromJson(
                        string,
                        PP_AlarmPushBean::class.java
                    )

                    // The minute is only logged below; the hour is the one field copied into
                    // settings.
                    val notification = bean.localNotification
                    notification?.run {
                        settings.hour = this.hour
                        Logger.log("getPushContent: ${settings.hour};;${this.minute}")
                        // The raw reply text is stored rather than a re-serialized bean, so a
                        // later reader gets exactly what the server sent.
                        SPUtils.getInstance("").put("TEN_ALARM", string, false)
                    }
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }
            }
        } else {
            // The body is never read on this path, so the response is closed here to release the
            // connection.
            response.close()
        }
    }
}
