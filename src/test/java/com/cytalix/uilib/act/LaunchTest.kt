package com.cytalix.uilib.act

import android.os.Looper
import app.actions.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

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
}
