package com.cytalix.uilib.act

import android.os.Looper
import app.actions.UserSession
import app.download.DeviceChannelUtil
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @After
    fun signOutAndForgetTheAttribution() {
        closeScreens()
        UserSession.clear()
        TestServer.server.setAppStatus("{}")
        UserSession.appConfig = null
        SPUtils.getInstance("").remove("af_status")
        SPUtils.getInstance("").remove("isNon")
    }

    /** Starts the launcher and waits for where it hands on and for its global config (left in flight, it lands in a later test). */
    private fun start(): String? {
        UserSession.globalConfig = null
        val next = nextStarted(Robolectric.buildActivity(QidongActivity::class.java).setup().get())?.component?.className
        waitFor { UserSession.getGlobalConfig() != null }
        return next
    }

    @Test
    fun signedOutStartOpensSignIn() {
        TestServer.server.setAppStatus("""{"versionStatus":4,"downloadAddr":""}""")
        TestServer.server.setGlobalConfig("""{"sayHiGiftId":5}""")
        UserSession.globalConfig = null // an earlier test in this JVM may have left one
        val activity = Robolectric.buildActivity(QidongActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15_000
        var next = shadowOf(activity).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            next = shadowOf(activity).nextStartedActivity
        }
        println("started: ${activity.application.javaClass.name} and ${activity.javaClass.name}; handed on to ${next?.component?.className}")
        assertEquals(DengluZhuceActivity::class.java.name, next!!.component!!.className)
        // the start also fetched the global config the screens read
        waitFor { UserSession.getGlobalConfig() != null }
        assertEquals(5, UserSession.getGlobalConfig()?.sayHiGiftId)
    }

    @Test
    fun aSavedAccountStartsOnTheMainScreenEveryTime() {
        TestServer.server.addAccount("lau1@mail.test", EncryptUtils.encryptMD5ToString("secret5"))
        nextStarted(signIn("lau1@mail.test", "secret5"))
        TestServer.server.setAppStatus("""{"versionStatus":4,"downloadAddr":""}""")
        // each start signs in again with the saved account
        assertEquals(QFMainActivity::class.java.name, start())
        assertEquals(QFMainActivity::class.java.name, start())
    }

    @Test
    fun anotherStatusTakesTheServersAttributionAndEachKeepsTheAppConfig() {
        UserSession.clear()
        SPUtils.getInstance("").remove("isNon") // an earlier start may have taken an attribution
        val device = DeviceChannelUtil.getDeviceChannleID(RuntimeEnvironment.getApplication())
        runBlocking {
            PP_NetManager.checkServerApi.setAfAttribution(deviceUUID = device, clientVersion = NetProperty.VERSION, channelId = 149,
                afStatus = "Non-organic", mediaSource = "", gbUUID = device, idfa = device)
        }
        // status 1: the start checks this device's attribution, keeps it and hands on
        TestServer.server.setAppStatus("""{"versionStatus":1,"downloadAddr":""}""")
        assertEquals(DengluZhuceActivity::class.java.name, start())
        assertEquals("Non-organic", SPUtils.getInstance("").getString("af_status"))

        // status 4 hands on at once and keeps the app config as well
        UserSession.appConfig = null
        TestServer.server.setAppStatus("""{"versionStatus":4,"downloadAddr":"","appConfigEntity":{"gameCenterUrl":"https://games.example/center"}}""")
        assertEquals(DengluZhuceActivity::class.java.name, start())
        assertEquals("https://games.example/center", UserSession.appConfig?.gameCenterUrl)
    }
}
