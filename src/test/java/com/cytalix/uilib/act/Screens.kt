package com.cytalix.uilib.act

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.core.AppRestartGuard
import com.cytalix.uilib.databinding.ItemSignInPageEmailBinding
import com.cytalix.uilib.databinding.ItemSignInPagePwdBinding
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and the server stand-in's answers) until done() or ten seconds. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The next screen the activity starts, waiting for it. */
fun nextStarted(activity: Activity): Intent? {
    var next: Intent? = null
    waitFor { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
    return next
}

/** Opens a screen directly: AppRestartGuard would restart the app when it is not the launcher. */
fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
    AppRestartGuard.excludedActivities.add(type.name)
    return (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()
}

/** Types the e-mail, goes on to the password page, types the password and taps sign in. */
fun signIn(email: String, password: String): DLActivity {
    val activity = open(DLActivity::class.java)
    val emailPage = ItemSignInPageEmailBinding.bind(activity.signInPages[0])
    val passwordPage = ItemSignInPagePwdBinding.bind(activity.signInPages[1])
    emailPage.etEmail.setText(email)
    emailPage.tvContinue.performClick()
    passwordPage.etPwd.setText(password)
    passwordPage.tvSignIn.performClick()
    return activity
}
