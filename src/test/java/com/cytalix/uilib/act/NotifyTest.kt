/*
 * Robolectric tests for what reaches the user outside the screens: the daily reminder alarm built
 * from the server's alarm config, OneSignal pushes and the screen each one opens when tapped,
 * analytics events on opening the main screen, the purchase report after a coin purchase, and a
 * crash report when the app config is missing. Each test seeds the shared test server, drives the
 * app through the same helpers the other UI tests use, and polls with waitFor because requests and
 * callbacks finish asynchronously. Server state lasts for the whole JVM, so tearDown resets the
 * configs, billing and payments these tests seed. The purchase test also skips reports that
 * earlier tests left behind.
 */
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
import server.addMoment
import android.content.Intent
import android.app.ActivityManager
import android.os.Process
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.PP_PersonData
import com.dradabex.moment_lib.frag.MomentDetailsFrag
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import org.json.JSONObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Robolectric shadows the alarm, notification and activity managers, so the tests can inspect what
 * was scheduled or posted and fire alarms themselves.
 */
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
        // Only localNotification is seeded, with hour 21, minute 45 and a single English text, so
        // the scheduled alarm must fall at 21:45 and post exactly that title and content.
        TestServer.server.setAlarmConfig(
            """{"localNotification":{"hour":21,"minute":45,"enTexts":[{"title":"Tonight","content":"Hosts are online"}]}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // fetchAlarmConfig returns before the config arrives, so the test polls for a scheduled
        // alarm instead of reading one right after the call.
        AlarmScheduler(app).fetchAlarmConfig()
        waitFor { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        // Only hour and minute are compared, so the check holds whichever day the next 21:45 falls
        // on.
        assertEquals("21:45", clock(alarm.triggerAtTime))

        // the alarm's broadcast reaches PP_AlarmReceiver, which posts the reminder and sets the alarm again
        alarms.fireAlarm(alarm)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification and the new alarm are awaited together, so the next-alarm read below
        // sees the alarm the receiver set again.
        waitFor { posted.allNotifications.isNotEmpty() && alarms.peekNextScheduledAlarm() != null }
        val extras = posted.allNotifications.single().extras
        assertEquals("Tonight", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Hosts are online", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The alarm set again keeps the same 21:45 time of day as the first one.
        assertEquals("21:45", clock(alarms.peekNextScheduledAlarm()!!.triggerAtTime))
    }

    /**
     * HH is 24-hour time in the default time zone, so a trigger at 9:45 pm local time reads
     * "21:45".
     */
    private fun clock(millis: Long) = SimpleDateFormat("HH:mm").format(Date(millis))

    @Test
    fun eachKindOfPushShowsItsNotificationWhichOpensItsScreen() {
        val host = TestServer.server.addHost("Pia Sun", age = 24)
        val moment = TestServer.server.addMoment(host, "A new day")
        val main = signedInMeTab("push1@mail.test", "secret7").requireActivity() as QFMainActivity
        val app = RuntimeEnvironment.getApplication()
        // The same manager backs both cancelAll and the shadow that pushAndTap reads.
        val notifications = app.getSystemService(NotificationManager::class.java)
        // the app goes to the background: a push shows only then
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(
            app.packageName, Process.myPid(), null).apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))

        /** OneSignal hands a push to the app, which shows its notification; tapping it goes through RouterActivity to the main screen. */
        fun pushAndTap(id: Int, title: String, body: String, data: String?) {
            // Cancelling first leaves this push's notification as the only one, so single() below
            // picks exactly it.
            notifications.cancelAll()
            // The data string, when given, is parsed into a JSONObject; null sends the push with
            // no data.
            val event = OneSignal.notificationReceived(app, OSNotification("push-$id", id, title, body, data?.let { JSONObject(it) }))
            assertTrue(event.isComplete)
            waitFor { shadowOf(notifications).allNotifications.isNotEmpty() }
            // contentIntent is a PendingIntent; its shadow returns the Intent stored inside it,
            // which is what a tap would send.
            val tapped = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
            // RouterActivity is opened with that intent, and the activity it starts next carries
            // the route for the main screen; !! fails the test if it starts none.
            val forMain = nextStarted(open(RouterActivity::class.java, tapped))!!
            // onNewIntent is protected, so reflection hands the routed intent to the already open
            // main activity, as a relaunch on top of it would.
            ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ClassParameter.from(Intent::class.java, forMain))
        }

        // a message (content|display id|title|sender|avatar): the chat with its sender
        pushAndTap(1, "Message", "Hello there|$host|Pia Sun|$host|", null)
        // The chat receives its target as a MessageChatEnterParams under the COMMON_PARAMS key,
        // and its person must be the sender named in the push body.
        val chat = screen<MessageChatFragment>(main)!!.requireArguments().getSerializable("COMMON_PARAMS") as MessageChatEnterParams
        assertEquals(host, chat.personData?.accountId)
        // a followed host online: the host's page
        pushAndTap(2, "Online", "Pia Sun is online",
            """{"type":"AnchorOnline","DisplayAccountId":"$host","AnchorId":$host,"Avatar":"","AnchorName":"Pia Sun"}""")
        // The host page receives its person as PP_PersonData under the AnchorId key, and its
        // accountId must match the AnchorId in the data.
        assertEquals(host, (screen<XQFragment>(main)!!.requireArguments().getSerializable("AnchorId") as PP_PersonData).accountId)
        // a followed host's new moment: its details
        pushAndTap(3, "Moments", "Pia Sun posted", """{"type":"FollowingMomentUpdated","moment":{"momentId":$moment,"avatar":"","nickName":"Pia Sun"}}""")
        assertEquals(moment, screen<MomentDetailsFrag>(main)!!.momentId)
        // a host gone live, its data without a "type": its notification shows
        notifications.cancelAll()
        assertTrue(OneSignal.notificationReceived(app, OSNotification("push-4", 4, "Amazing Live-stream", "Pia Sun is live",
            JSONObject("""{"agoraRoomId":"room-4","host":$host,"corver":""}"""))).isComplete)
        // For this kind only the posted notification is checked; nothing is tapped.
        waitFor { shadowOf(notifications).allNotifications.isNotEmpty() }
    }

    @Test
    fun openingTheMainScreenIsTrackedWithTheUsersEmail() {
        val email = "track1@mail.test"
        // The account is seeded with the MD5 hex string of the same password that signIn is given.
        TestServer.server.addAccount(email, EncryptUtils.encryptMD5ToString("secret9"))
        // The intent that signing in starts is opened as the main screen.
        openMainScreen(nextStarted(signIn(email, "secret9")))
        // loggedEvents holds pairs of event name and values, and the event is logged
        // asynchronously, so the test waits for an open_main whose EMAIL value is this user's.
        waitFor { AppsFlyerLib.getInstance().loggedEvents.any { it.first == "open_main" && it.second["EMAIL"] == email } }
        assertTrue(AppsFlyerLib.getInstance().loggedEvents.any { it.first == "open_main" && it.second["EMAIL"] == email })
        // The same event name must also reach the Facebook event logger.
        assertTrue("open_main" in AppEventsLogger.events)
    }

    @Test
    fun aCoinPurchaseTheServerVerifiedIsReported() {
        // The product id coins_120 is used as the billing product here and is expected back as
        // purchase_id in the report.
        TestServer.server.addPayProduct("coins_120", 1.99f, 100, 20)
        val email = "buyer1@mail.test"
        val me = TestServer.server.addAccount(email, EncryptUtils.encryptMD5ToString("secret9"))
        val main = openMainScreen(nextStarted(signIn(email, "secret9")))
        // only this purchase's report counts: earlier tests in this JVM may have sent theirs
        val earlier = TestServer.server.received(NetProperty.UNIVERSAL_PURCHASE.removePrefix(NetProperty.BASE_URL)).size
        // The next billing flow is set to complete with coins_120 before launchBilling starts it.
        BillingStandIn.completeNextPurchase("coins_120")
        // runBlocking runs the suspending launchBilling on the test thread until it returns.
        runBlocking { GPayManager.getManager().launchBilling(main, "coins_120", "inapp", "coins_120") }

        // A lambda, so each call reads the requests as they are now; drop(earlier) keeps only
        // reports sent after the count above.
        val reports = { TestServer.server.received(NetProperty.UNIVERSAL_PURCHASE.removePrefix(NetProperty.BASE_URL)).drop(earlier) }
        waitFor { reports().isNotEmpty() }
        // single() fails if this purchase was reported more than once.
        val sent = reports().single()
        assertEquals("coins_120", sent["purchase_id"])
        // The request carries user_id as a string, so the account id is compared in string form.
        assertEquals("$me", sent["user_id"])
    }

    @Test
    fun aStartWithoutAppConfigIsReportedToTheCrashService() {
        // Only the app status is seeded; the global config stays at the {} that tearDown sets, and
        // this test expects that start to report "getAppConfig is null".
        TestServer.server.setAppStatus("""{"versionStatus":1,"downloadAddr":""}""")
        // setup() takes the start activity through create, start and resume.
        Robolectric.buildActivity(QidongActivity::class.java).setup()
        // An exception counts only if its message contains the text; a null message counts as no
        // match.
        val reported = { CrashReport.caughtExceptions.any { it.message?.contains("getAppConfig is null") == true } }
        waitFor(reported)
        assertTrue(reported())
        // The crash service must also have been given the google channel.
        assertEquals("google", CrashReport.appChannel)
    }
}
