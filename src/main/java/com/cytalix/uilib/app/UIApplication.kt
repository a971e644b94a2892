/*
 * Sets up the application process. onCreate settles the stored language choice, registers
 * AppRestartGuard with RouterActivity excluded, and installs the Google Play billing
 * implementation. It also configures LeanCloud push, Facebook event logging and Bugly crash
 * reporting, queues a main-thread idle handler and sets FallbackPage as the page class.
 * setStartTime starts a background StartupAction only for values below 52.
 */
package com.cytalix.uilib.app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import app.billing.GPayManager
import app.billing.GooglePayImpl
import app.core.AppRestartGuard
import app.coroutine.ActionBlock
import app.coroutine.BackgroundScope
import app.coroutine.BackgroundTasks
import app.coroutine.StartupAction
import app.idle.StartupIdleHandler
import app.page.FallbackPage
import app.page.PageRegistry
import cn.leancloud.core.LeanCloud
import cn.leancloud.push.PushService
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uilib.act.RouterActivity
import com.cytalix.uselib.app.AppApplication
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UIApplication : AppApplication() {
    override fun setStartTime(time: Long) {
        // Below 52, a StartupAction with arguments 2 and null runs on an IO thread; any other
        // value does nothing.
        if (time < 52) {
            val action = StartupAction(2, null)
            // 懒创建共享的协程作用域，并在其中执行任务
            val scope = synchronized(BackgroundTasks::class.java) {
                if (BackgroundScope.scope == null) {
                    BackgroundScope.scope = MainScope()
                }
                BackgroundScope.scope!!
            }
            // The Dispatchers.IO context replaces the scope's main dispatcher, so the block runs
            // off the main thread.
            scope.launch(Dispatchers.IO, block = ActionBlock(action, null))
        }
    }

    /**
     * Starts Bugly with ANR trace capture on the application context, then tags reports with
     * channel, version name, device model, install and current version codes and a debug flag;
     * failed lookups leave an empty name or -1.
     */
    fun initCrashReport(context: Context?) {
        val buglyConfig = CrashReport.UserStrategy(applicationContext)
        buglyConfig.setEnableCatchAnrTrace(true)
        CrashReport.initCrashReport(applicationContext, buglyConfig)
        var version = ""
        try {
            version = this.packageManager.getPackageInfo(this.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val googleChannelID = "google"
        CrashReport.setAppChannel(context, googleChannelID)
        CrashReport.setAppVersion(context, version)
        //内部更新deviceModel
        val deviceModel = Build.MODEL
        if (context != null && !TextUtils.isEmpty(deviceModel)) {
            CrashReport.setDeviceModel(context, deviceModel)
        }
        CrashReport.putUserData(
            context, "installVersionCode",
            SPUtils.getInstance("")
                .getLong("appInstallVersion", -1L).toString()
        )
        var versionCode = -1L
        try {
            val info = this.packageManager.getPackageInfo(this.packageName, 0)
            // API 28 and later read the long version code; older releases widen the int
            // versionCode.
            versionCode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
            else info.versionCode.toLong()).toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        CrashReport.putUserData(context, "versionCode", versionCode.toString())
        CrashReport.putUserData(context, "debug", "false")
        CrashReport.setIsDevelopmentDevice(context, false)
    }

    /**
     * A missing language setting is stored as auto and nothing is applied. With auto, the system
     * language is compared to lastCustomLanguage and is applied and recorded only when it differs;
     * any other stored value is left alone here.
     */
    override fun onCreate() {
        super.onCreate()
        val currentLocale = LanguageUtils.getSystemLanguage()
        var customLanguage = SPUtils.getInstance("").getString("customLanguage")
        if (customLanguage.isNullOrEmpty()) {
            SPUtils.getInstance("").put("customLanguage", "auto", false)

        } else if (customLanguage == "auto") {
            customLanguage = SPUtils.getInstance("").getString("lastCustomLanguage")
            // For example, system fr with stored en records fr and applies the system locale;
            // system en with stored en changes nothing.
            if (currentLocale.language != customLanguage) {
                SPUtils.getInstance("")
                    .put("lastCustomLanguage", currentLocale.language, false)
                LanguageUtils.applyLanguage(currentLocale)
            }
        }

        // 注册 Activity 生命周期监听，并排除 RouterActivity
        registerActivityLifecycleCallbacks(AppRestartGuard)
        val activitiesWithoutThisActivityRollBack = AppRestartGuard
            .excludedActivities
        // Application.onCreate runs before any activity is created, so this exclusion is in place
        // for the first activity.
        activitiesWithoutThisActivityRollBack.add(RouterActivity::class.java.name)
        GPayManager.billingClient = GooglePayImpl()
        LeanCloud.setRegion(LeanCloud.REGION.NorthAmerica)
        PushService.setDefaultPushCallback(this, QFMainActivity::class.java)
        FacebookSdk.setIsDebugEnabled(false)
        // 开启 APP_EVENTS 日志
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        initCrashReport(this) //初始化bugly

        val idleHandler: MessageQueue.IdleHandler = StartupIdleHandler()
        // onCreate runs on the main thread, so the handler waits for that looper to go idle after
        // startup work.
        Looper.myQueue().addIdleHandler(idleHandler)

        PageRegistry.pageClass = FallbackPage::class.java
    }
}
