/*
 * Shows a local reminder notification when an alarm broadcast arrives. Broadcasts whose action is
 * not papaya_alarm are ignored, the alarm configuration fetch is started, and a PP_AlarmPushBean
 * is parsed with Gson from the TEN_ALARM preference. One text entry is picked at random from the
 * Hindi, Arabic or English list, chosen by the device language. Its title is shown with its
 * content through NotificationHelper, with the app name used when the title is null or empty.
 */
package com.cytalix.imlib.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.alarm.AlarmScheduler
import app.alarm.NotificationHelper
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.cytalix.imlib.R
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.PP_AlarmPushBean
import logging.Logger
import java.util.Locale

class PP_AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        Logger.log("get Receiver msg1 :" + intent.action)
        if(intent.action != "papaya_alarm") {
            return
        }

        Logger.log("get Receiver msg :" + intent.getStringExtra("msg"))
        // 在接收广播时执行通知的显示：
        val alarmScheduler = AlarmScheduler(context)
        alarmScheduler.fetchAlarmConfig() // 获取最新的配置信息


        // 检索已保存的 PP_AlarmPushBean 对象
        val sharedPreferences = SPUtils.getInstance("")
        val sharedJson = sharedPreferences.getString("TEN_ALARM")
        // refreshBoy is null when the stored JSON yields no object, and then no notification is
        // shown.
        val refreshBoy: PP_AlarmPushBean? =  Gson().fromJson(sharedJson, PP_AlarmPushBean::class.java)
        if (refreshBoy != null) {
            //获取用户所处的语言
            val defaultCountry = Locale.getDefault().language
            // Locale language codes are compared directly: hi and ar select their own lists, and
            // any other language uses enTexts.
            if (defaultCountry == "hi") {
                val notify = refreshBoy.localNotification
                val hiTexts = notify!!.hiTexts
                // Math.random() lies in [0,1), so the index spans 0 to size-1; with 4 texts, 0.99
                // gives index 3. The !! calls require localNotification and the list to be
                // non-null, and the list must hold at least one entry.
                val index = (Math.random() * hiTexts!!.size).toInt()

                if (TextUtils.isEmpty(hiTexts[index].title)) {
                    // In the Hindi and Arabic branches an empty title is also written back into
                    // the chosen entry; the English branch only substitutes the app name at
                    // display time.
                    hiTexts[index].title = context.getString(R.string.app_name)
                }
                val title = if (hiTexts[index].title == null || hiTexts[index].title!!.length == 0) {
                    TopApplication.getInstance().getString(R.string.app_name)
                }else {
                    hiTexts[index].title!!
                }
                // The chosen entry's content must be non-null, since !! throws on null.
                NotificationHelper.showAlarmNotification(title!!, hiTexts[index].content!!)

            }

            else if (defaultCountry == "ar") {
                val notify = refreshBoy.localNotification
                val arTexts = notify!!.arTexts
                val index = (Math.random() * arTexts!!.size).toInt()
                if (TextUtils.isEmpty(arTexts[index].title)) {
                    arTexts[index].title = context.getString(R.string.app_name)
                }
                val title = if (arTexts[index].title == null || arTexts[index].title!!.length == 0) {
                    TopApplication.getInstance().getString(R.string.app_name)
                }else {
                    arTexts[index].title!!
                }
                NotificationHelper.showAlarmNotification(title!!, arTexts[index].content!!)

            } else {
                val notify = refreshBoy.localNotification
                val englishTexts = notify!!.enTexts
                val index = (Math.random() * englishTexts!!.size).toInt()
                val title = if (englishTexts[index].title == null || englishTexts[index].title!!.length == 0) {
                    TopApplication.getInstance().getString(R.string.app_name)
                }else {
                    englishTexts[index].title!!
                }
                NotificationHelper.showAlarmNotification(title!!, englishTexts[index].content!!)
            }
        }// 显示相应的通知
    }
}
