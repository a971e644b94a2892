/*
 * Routes one click to one of three targets chosen by kind. Kind 0 switches a LanFragment to the
 * second supported language, kind 1 runs a ForgotPwdActivity back action, and any other kind
 * dismisses a CloseLargeUserRemindDialog.
 */
package app.callbacks

import android.view.View
import app.language.LanguageUtils
import com.cytalix.uilib.act.ForgotPwdActivity
import com.cytalix.uilib.dialog.CloseLargeUserRemindDialog
import com.cytalix.uilib.frag.LanFragment
import java.util.Locale

class ActionClickListener6(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Each branch casts the target, so a kind that does not match the target's real
                // type throws ClassCastException.
                val frag = target as LanFragment
                val locale = LanguageUtils.supportedLanguages[1]
                frag.selectedLocale = Locale(locale)
                frag.setLanguage(locale)
            }
            
            1 -> {
                val act = target as ForgotPwdActivity
                act.onBackPressed()
            }
            else -> {
                val dialog = target as CloseLargeUserRemindDialog
                dialog.dismiss()
            }
        }
    }
}
