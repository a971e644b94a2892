/*
 * Sets a daily exact alarm from an hour and minute supplied by the server. fetchAlarmConfig builds
 * the broadcast PendingIntent for PP_AlarmReceiver, gets AlarmManager, and then fetches the config
 * asynchronously. AlarmConfigCallback fills hour and minute and calls rescheduleAlarm, which
 * decides between today and tomorrow and arms the alarm through computeAlarmTimeMillis. The fields
 * are shared mutable state, so rescheduleAlarm depends on fetchAlarmConfig having run first.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.cytalix.imlib.notify.PP_AlarmReceiver

import logging.Logger

import jm.NetProperty

import okhttp3.OkHttpClient
import okhttp3.Request

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AlarmScheduler(val context: Context) {

    /**
     * Alarm time of day, read as HOUR_OF_DAY and MINUTE. Both stay 0, meaning midnight, until a
     * config reply sets them.
     */
    var  hour:Int = 0
    var  minute:Int = 0
    /**
     * fetchAlarmConfig assigns both fields and rescheduleAlarm reads them. rescheduleAlarm
     * force-unwraps pendingIntent, so it must be assigned before any reschedule.
     */
    var pendingIntent: PendingIntent? = null
    var alarmManager: AlarmManager? = null

    /**
     * Returns today's date at hour:minute:00 in the default time zone, plus exactly 86,400,000 ms
     * when isAddOneDay is true. For example, 8 and 0 give today 08:00:00, and with the flag set
     * they give tomorrow 08:00:00.
     */
    fun computeAlarmTimeMillis(isAddOneDay: Boolean): Long {
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = hour
        c[Calendar.MINUTE] = minute
        c[Calendar.SECOND] = 0
        val hookTime = c.timeInMillis
        val moreTime = if (isAddOneDay) {
            86_400_000 // 24 * 60 * 60 * 1000
        } else 0
        val calendarTime = hookTime + moreTime
        Logger.log("Time11 alarm time ----> ${Date(calendarTime)}")
        return calendarTime
    }

    fun fetchAlarmConfig(){


        val intent = Intent(context, PP_AlarmReceiver::class.java)
        intent.action = "papaya_alarm"
        intent.putExtra("msg", "闹钟开启")

        // Request code 0 with a fixed action makes repeated calls match the same broadcast
        // PendingIntent. Android 12 and later demand an explicit mutability flag, which is why
        // FLAG_IMMUTABLE is used there.
        pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else PendingIntent.FLAG_ONE_SHOT
        )

        alarmManager = context.getSystemService(
            Context.ALARM_SERVICE
        ) as AlarmManager

        try {

            // The request is enqueued only after both fields are assigned, because the callback
            // reschedules through them. This method returns at once, and the catch covers only
            // errors thrown while building or enqueuing the request, such as an unparsable
            // alarm_url.
            OkHttpClient().newCall(
                Request.Builder()
                    .url(NetProperty.alarm_url)
                    .get()
                    .build()
            ).enqueue(AlarmConfigCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /**
         * 重新配置 闹钟
         */
        @JvmStatic
        fun rescheduleAlarm(scheduler: AlarmScheduler) {
            // Takes the current hour and minute from an HH:mm string (characters 0–1 and 3–4) and
            // compares them with the scheduler's time. A current time equal to or past the alarm
            // minute arms tomorrow, and an earlier one arms today. With an alarm at 08:00: at
            // 07:30, 7 < 8, so it fires today; at 08:00 or 08:15, the minute is not below 0, so it
            // fires tomorrow.
            val date = Date()
            val time1 = date.toLocaleString()
            Logger.log("Time00: $time1")
            val format = SimpleDateFormat("HH:mm")
            val time = format.format(date)
            val hourInt = time.substring(0, 2).toInt()
            val minuteInt = time.substring(3, 5).toInt()
            Logger.log("Time11: $time")
            if (hourInt >= scheduler.hour){
                // Within the same hour, only a strictly earlier minute still counts as ahead, so
                // the exact alarm minute itself rolls over to the next day.
                if (hourInt == scheduler.hour && minuteInt < scheduler.minute){
                    // 现在的时间小于设置的闹钟时间, 闹钟响
                    if (scheduler.alarmManager!= null) {
                        scheduler.alarmManager!!.setExact(
                            AlarmManager.RTC_WAKEUP, scheduler.computeAlarmTimeMillis(
                                false
                            ), scheduler.pendingIntent!!
                        )
                    }
                }else{
                    // 现在的时间大闹钟时间，闹钟第二天响
                    if (scheduler.alarmManager!= null) {
                        scheduler.alarmManager!!.setExact(
                            AlarmManager.RTC_WAKEUP, scheduler.computeAlarmTimeMillis(
                                true
                            ), scheduler.pendingIntent!!
                        )
                    }
                }
            }else{
                // 现在的时间小于设置的闹钟时间, 闹钟响
                if (scheduler.alarmManager!= null) {
                    scheduler.alarmManager!!.setExact(
                        AlarmManager.RTC_WAKEUP, scheduler.computeAlarmTimeMillis(
                            false
                        ), scheduler.pendingIntent!!
                    )
                }
            }
        }
    }

}
