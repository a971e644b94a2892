package com.cytalix.uilib.act

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import app.alarm.AlarmScheduler
import app.billing.GPayManager
import com.android.billingclient.api.BillingStandIn
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.EncryptUtils
import com.facebook.appevents.AppEventsLogger
import com.tencent.bugly.crashreport.CrashReport
import jm.NetProperty
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServer
import server.addPayProduct
import server.clearPayments
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NotifyTest {

    @After
    fun tearDown() {
        closeScreens()
        // what these tests seeded, so later tests in this JVM find the stand-in as it starts
        TestServer.server.setGlobalConfig("{}")
        TestServer.server.setAppStatus("{}")
        TestServer.server.setAlarmConfig("{}")
        BillingStandIn.reset()
        TestServer.server.clearPayments()
    }

    @Test
    fun theDailyAlarmFromTheServersConfigPostsTheReminder() {
        TestServer.server.setAlarmConfig(
            """{"localNotification":{"hour":21,"minute":45,"enTexts":[{"title":"Tonight","content":"Hosts are online"}]}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        AlarmScheduler(app).fetchAlarmConfig()
        waitFor { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals("21:45", clock(alarm.triggerAtTime))

        // the alarm's broadcast reaches PP_AlarmReceiver, which posts the reminder and sets the alarm again
        alarms.fireAlarm(alarm)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { posted.allNotifications.isNotEmpty() && alarms.peekNextScheduledAlarm() != null }
        val extras = posted.allNotifications.single().extras
        assertEquals("Tonight", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Hosts are online", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("21:45", clock(alarms.peekNextScheduledAlarm()!!.triggerAtTime))
    }

    private fun clock(millis: Long) = SimpleDateFormat("HH:mm").format(Date(millis))

    @Test
    fun openingTheMainScreenIsTrackedWithTheUsersEmail() {
        val email = "track1@mail.test"
        TestServer.server.addAccount(email, EncryptUtils.encryptMD5ToString("secret9"))
        openMainScreen(nextStarted(signIn(email, "secret9")))
        waitFor { AppsFlyerLib.getInstance().loggedEvents.any { it.first == "open_main" && it.second["EMAIL"] == email } }
        assertTrue(AppsFlyerLib.getInstance().loggedEvents.any { it.first == "open_main" && it.second["EMAIL"] == email })
        assertTrue("open_main" in AppEventsLogger.events)
    }

    @Test
    fun aCoinPurchaseTheServerVerifiedIsReported() {
        TestServer.server.addPayProduct("coins_120", 1.99f, 100, 20)
        val email = "buyer1@mail.test"
        val me = TestServer.server.addAccount(email, EncryptUtils.encryptMD5ToString("secret9"))
        val main = openMainScreen(nextStarted(signIn(email, "secret9")))
        // only this purchase's report counts: earlier tests in this JVM may have sent theirs
        val earlier = TestServer.server.received(NetProperty.UNIVERSAL_PURCHASE.removePrefix(NetProperty.BASE_URL)).size
        BillingStandIn.completeNextPurchase("coins_120")
        runBlocking { GPayManager.getManager().launchBilling(main, "coins_120", "inapp", "coins_120") }

        val reports = { TestServer.server.received(NetProperty.UNIVERSAL_PURCHASE.removePrefix(NetProperty.BASE_URL)).drop(earlier) }
        waitFor { reports().isNotEmpty() }
        val sent = reports().single()
        assertEquals("coins_120", sent["purchase_id"])
        assertEquals("$me", sent["user_id"])
    }

    @Test
    fun aStartWithoutAppConfigIsReportedToTheCrashService() {
        TestServer.server.setAppStatus("""{"versionStatus":1,"downloadAddr":""}""")
        Robolectric.buildActivity(QidongActivity::class.java).setup()
        val reported = { CrashReport.caughtExceptions.any { it.message?.contains("getAppConfig is null") == true } }
        waitFor(reported)
        assertTrue(reported())
        assertEquals("google", CrashReport.appChannel)
    }
}
