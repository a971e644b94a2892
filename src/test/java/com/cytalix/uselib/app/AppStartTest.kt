package com.cytalix.uselib.app

import app.core.AppRestartGuard
import android.app.Activity
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.SPUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateSetsUpRefreshLayoutsVersionAndAttribution() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppApplication)

        // opened first but not the launcher: AppRestartGuard would restart the app unless the screen is on its list
        AppRestartGuard.excludedActivities.add(Activity::class.java.name)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        activity.setContentView(layout)
        assertTrue(layout.refreshHeader is ClassicsHeader)

        // the install version is kept off the main thread
        val end = System.currentTimeMillis() + 5_000
        while (SPUtils.getInstance().getLong("appInstallVersion", -1L) == -1L && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertTrue(SPUtils.getInstance().contains("appCurrentVersion"))

        // no attribution can be had here: the listener reports the failure as an event
        assertTrue(AppsFlyerLib.getInstance().loggedEvents.any { it.first == "af_onConversionDataFail" })
    }
}
