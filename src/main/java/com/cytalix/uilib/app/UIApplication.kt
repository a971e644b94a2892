package com.cytalix.uilib.app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.util.Log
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
import b2.t_2
import cn.leancloud.core.LeanCloud
import cn.leancloud.push.PushService
import com.blankj.utilcode.util.m_2
import com.blankj.utilcode.util.r_2
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uilib.act.RouterActivity
import com.cytalix.uselib.app.AppApplication
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler
import fe.h1_2
import fe.p_2
import ih.e_2
import ih.h0_2
import ih.v0_2

class UIApplication : AppApplication() {
    override fun setStartTime(time: Long) {
        if (time < 52) {
            val action = StartupAction(2, null)
            // 懒创建共享的协程作用域，并在其中执行任务
            val scope = synchronized(BackgroundTasks::class.java) {
                if (BackgroundScope.scope == null) {
                    BackgroundScope.scope = h0_2.b()
                }
                BackgroundScope.scope!!
            }
            e_2.c(scope, v0_2.b, null, ActionBlock(action, null), 2)
        }
    }

    fun initCrashReport(context: Context?) {
        val buglyConfig = ce.a_2.a_3()
        buglyConfig.a = true

        synchronized(buglyConfig) {
            buglyConfig.a = true
        }
        ce.a_2.a(applicationContext, buglyConfig)
        var version = ""
        try {
            version = this.packageManager.getPackageInfo(this.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val googleChannelID = "google"
        if (!h1_2.a) {
            Log.w("CrashReport", "Can not set App channel because Bugly is disable.")
        } else if (context == null) {
            Log.w("CrashReport", "setAppChannel args context should not be null")
        } else {
            val userInfoBean = fe.a_2.b(context)
            userInfoBean.w = googleChannelID
            val crashHandler = NativeCrashHandler.g()
            crashHandler?.b(12, googleChannelID)
        }
        if (!h1_2.a) {
            Log.w("CrashReport", "Can not set App version because bugly is disable.")
        } else if (context == null) {
            Log.w("CrashReport", "setAppVersion args context should not be null")
        } else {
            val userInfoBean = fe.a_2.b(context)
            userInfoBean.t = version
            val crashHandler = NativeCrashHandler.g()
            crashHandler?.b(10, version)
        }
        //内部更新deviceModel
        val deviceModel = Build.MODEL
        if (context != null && !TextUtils.isEmpty(deviceModel)) {
            val userInfoBean = fe.a_2.b(context)
            t_2.b(
                "change deviceModel，old:%s new:%s",
                0,
                userInfoBean.i,
                deviceModel
            )
            userInfoBean.i = deviceModel
            if (!TextUtils.isEmpty(deviceModel)) {
                p_2.v("deviceModel", deviceModel)
            }
        }
        ErrorReporterKeys@ run {}
        ce.a_2.c(
            context, "installVersionCode",
            r_2.c("").a
                .getLong("appInstallVersion", -1L).toString()
        )
        var versionCode = -1L
        try {
            val info = this.packageManager.getPackageInfo(this.packageName, 0)
            versionCode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
            else info.versionCode.toLong()).toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        ce.a_2.c(context, "versionCode", versionCode.toString())
        ce.a_2.c(context, "debug", "false")
        if (!h1_2.a) {
            Log.w("CrashReport", "Can not set 'isDevelopmentDevice' because bugly is disable.")
        } else if (context == null) {
            t_2.b("Context should not be null.", 2)
        } else {
            t_2.b("This is not a development device.", 1)
            fe.a_2.b(context).O = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        val currentLocale = m_2.c()
        var customLanguage = r_2.c("").d("customLanguage")
        if (customLanguage.isNullOrEmpty()) {
            r_2.c("").h("customLanguage", "auto", false)

        } else if (customLanguage == "auto") {
            customLanguage = r_2.c("").d("lastCustomLanguage")
            if (currentLocale.language != customLanguage) {
                r_2.c("")
                    .h("lastCustomLanguage", currentLocale.language, false)
                m_2.a(currentLocale)
            }
        }

        // 注册 Activity 生命周期监听，并排除 RouterActivity
        registerActivityLifecycleCallbacks(AppRestartGuard)
        val activitiesWithoutThisActivityRollBack = AppRestartGuard
            .excludedActivities
        activitiesWithoutThisActivityRollBack.add(RouterActivity::class.java.name)
        GPayManager.billingClient = GooglePayImpl()
        LeanCloud.setRegion(LeanCloud.REGION.NorthAmerica)
        PushService.setDefaultPushCallback(this, QFMainActivity::class.java)
        s6.r_2.j = false
        // 开启 APP_EVENTS 日志
        val behaviors = s6.r_2.c
        synchronized(behaviors) {
            behaviors.add(s6.b0_2.APP_EVENTS)
            if (behaviors.contains(s6.b0_2.GRAPH_API_DEBUG_INFO)) {
                val warning = s6.b0_2.GRAPH_API_DEBUG_WARNING
                if (!behaviors.contains(warning)) {
                    behaviors.add(warning)
                }
            }
        }
        initCrashReport(this) //初始化bugly

        val idleHandler: MessageQueue.IdleHandler = StartupIdleHandler()
        Looper.myQueue().addIdleHandler(idleHandler)

        PageRegistry.pageClass = FallbackPage::class.java
    }
}
