/*
 * Handles the reply to the alarm-config request. A 200 reply with a non-empty body is parsed by
 * Gson into PP_AlarmPushBean. When that bean has a localNotification, its hour and minute are
 * copied into the shared AlarmScheduler, the raw JSON is stored under TEN_ALARM, and
 * rescheduleAlarm arms the alarm. The callback runs on OkHttp's thread, after fetchAlarmConfig has
 * already set the scheduler's alarm manager and pending intent.
 */
package app.alarm

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cytalix.uselib.bianjava.PP_AlarmPushBean

import logging.Logger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException
import java.net.HttpURLConnection

class AlarmConfigCallback(val scheduler: AlarmScheduler) : Callback {
    override fun onResponse(
        call: Call,
        response: Response
    ) {
        if (response.code == HttpURLConnection.HTTP_OK) {
            // On this path string() reads the body to the end and closes it, so only the non-200
            // branch has to close the response itself.
            val content = response.body!!.string()
            Logger.log("getPushContent 11111" + content)
            if (content.isNotEmpty()) {

                val gson = Gson()
                try {
                    val bean = gson.fromJson(content, PP_AlarmPushBean::class.java)
                    val alarm = bean.localNotification

                    alarm?.let {
                        scheduler.hour = it.hour
                        scheduler.minute =  it.minute
                        Logger.log("getPushContent: ${scheduler.hour};;${scheduler.minute}")
                        // 存入文件
                        val sp = SPUtils.getInstance("")
                        // Passing false makes SPUtils apply the write rather than commit it, so
                        // this thread does not wait for the disk.
                        sp.put("TEN_ALARM", content, false)
                        // 重新设置闹钟
                        AlarmScheduler.rescheduleAlarm(scheduler)
                    }
                } catch (e: JsonParseException) {
                    // Malformed JSON only logs here, and the scheduler keeps its previous hour and
                    // minute.
                    e.printStackTrace()
                }
            }
        } else {
            response.close()
        }
    }

    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // Failures are ignored.
    }
}
