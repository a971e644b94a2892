/*
 * Routes clicks from account, language, gift and bind-email screens through one listener that
 * picks its branch by actionId and casts target to the type that branch needs. The pairing of
 * target and actionId is fixed at construction, so a mismatch only fails, with a
 * ClassCastException, when the click arrives. Branch 0 lowers the mic through MultiBeamDelegate,
 * then starts a request on the account view model. The other branches set a language, forward a
 * banner click, or log an event and run the dialog's confirm callback.
 */
package app.callbacks

import android.view.View
import app.analytics.EventTracker2
import app.language.LanguageUtils
import app.viewmodel3.AccountViewModel
import app.viewmodel3.LiMeDispatchLambda
import app.viewmodel3.ScActSuspend
import app.lime.MultiBeamDelegate
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import com.cytalix.uilib.frag.AccountFragment
import com.cytalix.uilib.frag.LanFragment
import com.cytalix.uilib.dialog.BindEmailAlertDialog
import java.util.Locale

/**
 * Any actionId other than 0, 1 or 2 falls to the else branch, which treats target as a
 * BindEmailAlertDialog.
 */
class AccountClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val fragment = target as AccountFragment
                // The mic call runs before the request is launched, within the same click.
                MultiBeamDelegate.bossPutOffMic()
                val viewModel = fragment.viewModel2 as AccountViewModel
                viewModel.javaClass
                viewModel.launchRequest(
                    ScActSuspend(2, null),
                    ResultCallback2(viewModel, 1),
                    LiMeDispatchLambda(viewModel, 0),
                    true,
                    true
                )
            }

            1 -> {
                val fragment = target as LanFragment
                val languages = LanguageUtils.supportedLanguages
                // Index 0 of supportedLanguages is taken as the primary language, so the list must
                // not be empty here.
                val primary = languages[0]
                // The same language string builds the stored Locale and is passed to
                // selectLanguage, and the Locale is stored first.
                fragment.selectedLocale = Locale(primary)
                fragment.selectLanguage(primary)
            }

            2 -> {
                val dialog = target as UnityRoomGiftNewDialog
                dialog.handleBannerClick()
            }

            else -> {
                val dialog = target as BindEmailAlertDialog
                val type = dialog.type
                // Type 1 is logged as "my_center" and type 2 as "after_recharge"; any other type
                // logs nothing but still reaches the confirm callback.
                if (type == 1) {
                    EventTracker2.trackEventWithType("click_bind_in_guide", "my_center")
                } else if (type == 2) {
                    EventTracker2.trackEventWithType("click_bind_in_guide", "after_recharge")
                }
                dialog.onSureClickListener.invoke()
            }
        }
    }
}
