/*
 * Checks that HomeActivity's two buttons start and stop ForegroundServiceTest. It also checks that
 * the started service posts a foreground notification on ChannelFactory's channel, whose tap opens
 * QidongActivity. Robolectric records start and stop intents on the application's shadow instead
 * of running the service, so the test builds the service from the recorded start intent itself.
 */
package com.cytalix.qifei

import com.cytalix.uilib.ForegroundServiceTest
import com.cytalix.uilib.act.QidongActivity
import com.cytalix.uilib.act.closeScreens
import com.cytalix.uilib.act.open
import notifychannel.ChannelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @After
    fun tearDown() = closeScreens()

    @Test
    fun theButtonsStartAndStopTheForegroundService() {
        val home = open(HomeActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())

        home.viewBinding.tvStart.performClick()
        // Takes the oldest recorded start intent off the shadow's queue; if tvStart started
        // nothing, the component!! below fails.
        val started = app.nextStartedService
        assertEquals(ForegroundServiceTest::class.java.name, started.component!!.className)
        // the manifest names it, so Android runs it: it goes to the foreground with its notification
        assertNotNull(home.packageManager.resolveService(started, 0))
        // create() and startCommand(0, 1) run onCreate and onStartCommand with flags 0 and start
        // id 1, which is where the service posts its foreground notification.
        val service = Robolectric.buildService(ForegroundServiceTest::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(ChannelFactory.CHANNEL_ID, notification.channelId)
        // tapping it starts the app's launcher, as Android 12 and later allow from a notification
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent)
        assertEquals(QidongActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        home.viewBinding.tvStop.performClick()
        // Stops are queued apart from starts, so this reads the stop that tvStop issued.
        assertEquals(ForegroundServiceTest::class.java.name, app.nextStoppedService.component!!.className)
    }
}
