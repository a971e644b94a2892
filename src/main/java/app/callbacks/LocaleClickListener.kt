/*
 * Routes a click by kind. Kind 0 switches a LanFragment to the third supported language. Any other
 * kind posts a large-user close event carrying 2 and then dismisses a CloseLargeUserRemindDialog.
 */
package app.callbacks

import android.view.View
import app.language.LanguageUtils
import com.cytalix.uilib.dialog.CloseLargeUserRemindDialog
import com.cytalix.uilib.frag.LanFragment
import event.bus.EventBusHelper
import event.bus.EventMessage
import java.util.Locale

class LocaleClickListener (
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (kind) {
            0 -> {
                val frag = target as LanFragment

                val locale = LanguageUtils.supportedLanguages[2]
                frag.selectedLocale = Locale(locale)
                frag.setLanguage(locale)


            }

            else -> {
                val dialog=target as CloseLargeUserRemindDialog
                // The event is posted before the dialog is dismissed.
                EventBusHelper.post(EventMessage("EVENT_LARGE_USER_CLOSE_DIALOG", 2))
                dialog.dismiss()
            }

        }



    }

}
