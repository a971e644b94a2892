/*
 * Robolectric tests of signing in against the shared TestServer, where accounts are stored with
 * the MD5 hash of their password. A wrong password leaves the sign-in screen in place with a
 * failed result carrying the server's message. The right one starts QFMainActivity. Once an
 * account is saved, a fresh start of QidongActivity signs in again by itself and goes to the main
 * screen.
 */
package com.cytalix.uilib.act

import com.blankj.utilcode.util.EncryptUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @After
    fun tearDown() = closeScreens()


    @Test
    fun rightPasswordOpensTheMainScreenWrongOneIsRefused() {
        // the app registers and signs in with the password's MD5 hash
        TestServer.server.addAccount("cai@mail.test", EncryptUtils.encryptMD5ToString("secret7"))

        val refused = signIn("cai@mail.test", "secret8")
        // The login result is set asynchronously, so the test waits for any value before reading
        // it.
        waitFor { refused.viewModel.loginResult.value != null }
        val answer = refused.viewModel.loginResult.value!!
        assertFalse(answer.success)
        assertEquals("Incorrect password.", answer.message)
        // No activity started means the refusal kept the user on the sign-in screen.
        assertNull(shadowOf(refused).nextStartedActivity)

        val accepted = signIn("cai@mail.test", "secret7")
        assertEquals(QFMainActivity::class.java.name, nextStarted(accepted)!!.component!!.className)
    }

    @Test
    fun aSignedInUserStartsOnTheMainScreen() {
        TestServer.server.addAccount("dan@mail.test", EncryptUtils.encryptMD5ToString("secret9"))
        val signedIn = signIn("dan@mail.test", "secret9")
        // Waiting for the navigation ensures the account is saved before the fresh start below
        // reads it.
        waitFor { shadowOf(signedIn).nextStartedActivity != null }

        // the start signs in again with the saved account and goes to the main screen
        TestServer.server.setAppStatus("""{"versionStatus":4,"downloadAddr":""}""")
        val start = Robolectric.buildActivity(QidongActivity::class.java).setup().get()
        assertEquals(QFMainActivity::class.java.name, nextStarted(start)!!.component!!.className)
    }
}
