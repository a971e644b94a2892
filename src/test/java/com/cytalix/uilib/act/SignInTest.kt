package com.cytalix.uilib.act

import android.os.Looper
import app.core.AppRestartGuard
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uilib.databinding.ItemSignInPageEmailBinding
import com.cytalix.uilib.databinding.ItemSignInPagePwdBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Types the e-mail, goes on to the password page, types the password and taps sign in. */
    private fun signIn(email: String, password: String): DLActivity {
        // opened first but not the launcher: AppRestartGuard would restart the app unless the screen is on its list
        AppRestartGuard.excludedActivities.add(DLActivity::class.java.name)
        val activity = Robolectric.buildActivity(DLActivity::class.java).setup().get()
        val emailPage = ItemSignInPageEmailBinding.bind(activity.signInPages[0])
        val passwordPage = ItemSignInPagePwdBinding.bind(activity.signInPages[1])
        emailPage.etEmail.setText(email)
        emailPage.tvContinue.performClick()
        passwordPage.etPwd.setText(password)
        passwordPage.tvSignIn.performClick()
        return activity
    }

    @Test
    fun rightPasswordOpensTheMainScreenWrongOneIsRefused() {
        // the app registers and signs in with the password's MD5 hash
        TestServer.server.addAccount("cai@mail.test", EncryptUtils.encryptMD5ToString("secret7"))

        val refused = signIn("cai@mail.test", "secret8")
        waitFor { refused.viewModel.loginResult.value != null }
        val answer = refused.viewModel.loginResult.value!!
        assertFalse(answer.success)
        assertEquals("Incorrect password.", answer.message)
        assertNull(shadowOf(refused).nextStartedActivity)

        val accepted = signIn("cai@mail.test", "secret7")
        var next = shadowOf(accepted).nextStartedActivity
        waitFor { next = next ?: shadowOf(accepted).nextStartedActivity; next != null }
        assertEquals(QFMainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun aSignedInUserStartsOnTheMainScreen() {
        TestServer.server.addAccount("dan@mail.test", EncryptUtils.encryptMD5ToString("secret9"))
        val signedIn = signIn("dan@mail.test", "secret9")
        waitFor { shadowOf(signedIn).nextStartedActivity != null }

        // the start signs in again with the saved account and goes to the main screen
        TestServer.server.setAppStatus("""{"versionStatus":4,"downloadAddr":""}""")
        val start = Robolectric.buildActivity(QidongActivity::class.java).setup().get()
        var next = shadowOf(start).nextStartedActivity
        waitFor { next = next ?: shadowOf(start).nextStartedActivity; next != null }
        assertEquals(QFMainActivity::class.java.name, next!!.component!!.className)
    }
}
