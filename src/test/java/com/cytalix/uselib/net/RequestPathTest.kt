/*
 * Robolectric tests of BaseViewModel.launchRequest against the shared TestServer. The first lambda
 * makes the call; a parsed answer goes to the second, while a server error code or a failed call
 * goes to the third as ErrorInfo2. Callbacks arrive through the main looper, so waitFor idles it
 * while polling for up to ten seconds. It never fails by itself: the assertions after it decide.
 */
package com.cytalix.uselib.net

import android.os.Looper
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.AppStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class RequestPathTest {
    private val server = TestServer.server
    /**
     * JUnit makes a new test instance per test, so each test gets its own view model.
     */
    private val viewModel = BaseViewModel()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets the network thread finish before the next looper idle.
            Thread.sleep(20)
        }
    }

    @Test
    fun answerReachesTheCaller() {
        server.setAppStatus("""{"versionStatus":4,"downloadAddr":"market://app"}""")
        var status: AppStatus? = null
        viewModel.launchRequest({
            PP_NetManager.checkServerApi.getAppStatus(channelId = 149, clientVersion = "1.0", deviceUUID = "d1")
        }, { status = it })
        waitFor { status != null }
        assertEquals(4, status!!.versionStatus)
        assertEquals("market://app", status!!.downloadAddr)
    }

    @Test
    fun serverErrorCodeReachesTheErrorPath() {
        // This call sends the password string as given, so the account is stored with plain text
        // rather than a hash.
        server.addAccount("ann@mail.test", "right-pass")
        var error: ErrorInfo2? = null
        var answered = false
        viewModel.launchRequest({
            PP_NetManager.getApi().login(body = PP_RequestBodyFactory.loginBody("ann@mail.test", "wrong-pass"))
        }, { answered = true }, { error = it })
        // Stopping on a success too lets error!! fail at once if the wrong password is accepted.
        waitFor { error != null || answered }
        assertEquals(-30, error!!.errorCode)
        assertEquals("Incorrect password.", error!!.errorMsg)
    }

    @Test
    fun failedCallReachesTheErrorPath() {
        var error: ErrorInfo2? = null
        var answer: Any? = null
        viewModel.launchRequest({
            // The server answers nothing at this path, so the call fails before any answer is
            // parsed.
            PP_NetManager.getApi().getGlobalConfig(url = "no/such/call")
        }, { answer = it }, { error = it })
        waitFor { error != null || answer != null }
        assertNull(answer)
        // -12321 is the error code launchRequest is expected to report for such a failed call.
        assertEquals(-12321, error!!.errorCode)
    }
}
