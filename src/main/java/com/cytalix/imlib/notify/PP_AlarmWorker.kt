/*
 * Runs as a WorkManager worker that reads a JSON notification config cached in SPUtils under
 * "TEN_ALARM" and posts one randomly chosen localized text through
 * NotificationHelper.showAlarmNotification. The device language picks the list: "hi" uses hiTexts,
 * "ar" uses arTexts, and any other language uses enTexts. A missing or empty title falls back to
 * the app_name string, while content must be present. If nothing in the cache parses to a bean, no
 * notification is posted and the worker still returns success.
 */
package com.cytalix.imlib.notify

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.alarm.NotificationHelper
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.cytalix.imlib.R
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.PP_AlarmPushBean
import java.util.Locale

class PP_AlarmWorker(context: Context,
                     workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        Log.e("AlarmWorker", "success")

        val gson = Gson()
        val cacheAlarmTenNotice = SPUtils.getInstance("").getString("TEN_ALARM")
        // Gson gives null when the cached string holds no JSON object, which skips the whole
        // notification block below.
        val alarmPushBean: PP_AlarmPushBean? =
            gson.fromJson(cacheAlarmTenNotice, PP_AlarmPushBean::class.java)

        if (alarmPushBean != null) {
            val language = Locale.getDefault().language
            if (language == "hi") {
                val localNotification = alarmPushBean.localNotification!!
                val hiTexts = localNotification.hiTexts!!
                // Math.random() lies in [0, 1), so scaling by the list size and truncating gives
                // an index from 0 to size - 1. For example, 3 texts and 0.7 give 2.1, which
                // becomes index 2.
                val random = (Math.random() * hiTexts.size).toInt()
                // The app name is written into the in-memory item itself, so the title check below
                // always finds a non-empty title on this branch. The cache is not written back
                // here.
                if (TextUtils.isEmpty(hiTexts[random].title)){
                    hiTexts[random].title = TopApplication.getInstance().getString(R.string.app_name)
                }
                val title = if (hiTexts[random].title != null && hiTexts[random].title!!.isNotEmpty()){
                    hiTexts[random].title!!
                }else{
                    TopApplication.getInstance().getString(R.string.app_name)
                }
                // Content has no fallback, so each chosen item needs non-null content.
                val content = hiTexts[random].content!!
                NotificationHelper.showAlarmNotification(title, content)
            } else if (language == "ar") {
                val localNotification = alarmPushBean.localNotification!!
                val arTexts = localNotification.arTexts!!
                val random = (Math.random() * arTexts.size).toInt()
                if (TextUtils.isEmpty(arTexts[random].title)){
                    arTexts[random].title = TopApplication.getInstance().getString(R.string.app_name)
                }
                val title = if (arTexts[random].title != null && arTexts[random].title!!.isNotEmpty()){
                    arTexts[random].title!!
                }else{
                    TopApplication.getInstance().getString(R.string.app_name)
                }
                val content = arTexts[random].content!!
                NotificationHelper.showAlarmNotification(title, content)
            } else {
                val localNotification = alarmPushBean.localNotification!!
                val enTexts = localNotification.enTexts!!
                val random = (Math.random() * enTexts.size).toInt()
                // The English branch does not write back to the item and only falls back at this
                // point.
                val title = if (enTexts[random].title != null && enTexts[random].title!!.isNotEmpty()){
                    enTexts[random].title!!
                }else{
                    TopApplication.getInstance().getString(R.string.app_name)
                }
                val content = enTexts[random].content!!
                NotificationHelper.showAlarmNotification(title, content)
            }
        }


        return Result.success()
    }

}
