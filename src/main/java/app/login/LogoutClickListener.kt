/*
 * Runs for any dialog button, ignoring which. Unless CrashShield.isReported is true for
 * LoginButton.b_2, it passes a null token and true to e_2.f.a().c, and null to
 * AuthenticationToken.b_2.a and e0_2.d.a().a. It then stores express_login_allowed as false in
 * loginManager.c. Any throwable goes to CrashShield.reportCrash instead of propagating.
 */
package app.login

import android.content.DialogInterface
import android.content.SharedPreferences
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.login.v_2
import com.facebook.login.widget.LoginButton
import app.crash2.CrashShield
import s6.e0_2
import s6.e_2
import java.util.Date

class LogoutClickListener(val loginManager: v_2) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        if (!CrashShield.isReported(LoginButton.b_2::class.java)) {
            try {
                val loginManager: v_2 =
                    this.loginManager
                val accessToken: AccessToken? =
                    null
                val newTime: Date = AccessToken.l
                e_2.f.a().c(accessToken, true)
                AuthenticationToken.b_2.a(null)
                e0_2.d.a().a(null, true)

                val editor: SharedPreferences.Editor = loginManager.c.edit()
                editor.putBoolean("express_login_allowed", false)
                // apply saves the change asynchronously, without blocking the click.
                editor.apply()
            } catch (e: Throwable) {
                CrashShield.reportCrash(LoginButton.b_2::class.java, e)
            }

        }
    }
}
