/*
 * A chat notification should open the chat whether or not the main screen is running. With no main
 * screen, RouterActivity starts the launcher, QidongActivity. After sign-in, the main screen
 * starts RouterActivity again with the kept intent. This time the router sends it to
 * QFMainActivity, and once it is delivered through onNewIntent, a MessageChatFragment opens with
 * the host's account id and nickname.
 */
package com.cytalix.uilib.act

import android.content.Intent
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    @After
    fun tearDown() = closeScreens()

    @Test
    fun aChatNotificationOpensTheChatWhetherOrNotTheMainScreenRuns() {
        // The id addHost returns is used as otherID, and as a string as otherDisPlayID.
        val host = TestServer.server.addHost("Lea Moon", age = 25)
        val notification = Intent(RuntimeEnvironment.getApplication(), RouterActivity::class.java)
            .putExtra("notifyType", 0).putExtra("otherID", host).putExtra("otherDisPlayID", "$host").putExtra("nickName", "Lea Moon")

        // no main screen: the app starts, keeping the notification for the main screen
        val started = nextStarted(open(RouterActivity::class.java, notification))!!
        assertEquals(QidongActivity::class.java.name, started.component!!.className)

        // the main screen hands it back to the router, which passes it to the running main screen
        val me = signedInMeTab("route1@mail.test", "secret7")
        val main = me.requireActivity() as QFMainActivity
        val again = nextStarted(main)!!
        assertEquals(RouterActivity::class.java.name, again.component!!.className)
        val forMain = nextStarted(open(RouterActivity::class.java, again))!!
        assertEquals(QFMainActivity::class.java.name, forMain.component!!.className)
        // onNewIntent is protected in Activity, so it is called by reflection to hand the routed
        // intent to the running main screen.
        ReflectionHelpers.callInstanceMethod<Unit>(main, "onNewIntent", ClassParameter.from(Intent::class.java, forMain))
        val params = screen<MessageChatFragment>(main)!!.requireArguments().getSerializable("COMMON_PARAMS") as MessageChatEnterParams
        assertEquals(host, params.personData?.accountId)
        assertEquals("Lea Moon", params.personData?.nickName)
    }
}
