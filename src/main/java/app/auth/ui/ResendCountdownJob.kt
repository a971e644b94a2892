/*
 * Counts down the resend delay once per second, writing the remaining seconds into the send button
 * in the cached app language. At zero it restores the button and clears the activity's timerJob,
 * which lets ForgotEmailWatcher drive the button again.
 */
package app.auth.ui

import com.blankj.utilcode.util.SPUtils
import app.language.LanguageUtils
import com.cytalix.uilib.R
import com.cytalix.uilib.act.ForgotPwdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun ResendCountdownJob(seconds: Ref.IntRef, activity: ForgotPwdActivity) {
    // The loop count is read once here, but remaining re-reads seconds.element on every tick. With
    // 60, tick 0 shows 59 after one second, and tick 59 reaches 0 after sixty seconds. A count of
    // 0 runs no ticks and never resets the button.
    repeat(seconds.element) {
        //发送验证码间隔
        delay(1000)
        val remaining = seconds.element - 1 - it
        if (remaining == 0) {
            // The final reset runs on the main dispatcher, and the button is re-enabled only if
            // codeSent still holds.
            withContext(Dispatchers.Main) {
                activity.codeBinding?.vfcTvSend?.text = activity.getText(R.string.f_forgot_code_send)
                activity.codeBinding?.vfcTvSend?.isEnabled = activity.codeSent
                activity.codeBinding?.vfcTvSend?.isSelected = false
                activity.timerJob?.cancel()
                activity.timerJob = null
            }
        } else {
            // The language is resolved once and cached, so later ticks skip the preferences read.
            // "auto" maps the system language to the second or third supported entry, otherwise to
            // the first.
            activity.codeBinding?.vfcTvSend?.let { view ->
                val languages = LanguageUtils.supportedLanguages
                //语言未初始化时，根据保存的设置或系统语言确定
                if (LanguageUtils.cachedLanguage.isBlank()) {
                    val saved = SPUtils.getInstance("").getString("customLanguage")
                    LanguageUtils.cachedLanguage = if (saved == "auto") {
                        val language = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                        if (language == languages[1]) {
                            languages[1]
                        } else if (language == languages[2]) {
                            languages[2]
                        } else {
                            languages[0]
                        }
                    } else {
                        saved!!
                    }
                }
                val current = LanguageUtils.cachedLanguage
                // Any language other than the second or third entry gets the plain "Resend(n)"
                // text.
                view.text = if (current == languages[1]) {
                    "\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0627\u0631\u0633\u0627\u0644(" + remaining + ")"
                } else if (current == languages[2]) {
                    "Yeniden g\u00f6nder (" + remaining + ")"
                } else {
                    "Resend(" + remaining + ")"
                }
            }
        }
    }
}
