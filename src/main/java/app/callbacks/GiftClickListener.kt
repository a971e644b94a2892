/*
 * Dispatches four click actions by actionId: it sets the language screen to follow the system,
 * cancels a pending anchor call, reveals the gift count controls, and closes the free coins popup.
 * Target is cast to the branch's type without a check, so any id of 3 or more expects a
 * CountrySendCoinDialog.
 */
package app.callbacks

import android.view.View
import app.analytics.EventTracker2
import app.ui.setVisible
import com.blankj.utilcode.util.LanguageUtils
import com.quadaria.lime_lib.databinding.DialogUnityGiftNewBinding
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog
import com.cytalix.agoralib.frag.AnchorHuntFragment
import com.cytalix.uilib.dialog.CountrySendCoinDialog
import com.cytalix.uilib.frag.LanFragment

class GiftClickListener(
    private val target: Any,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val fragment = target as LanFragment
                // LanguageUtils here is the utility library's class, not the app's own
                // LanguageUtils used by the other language branch.
                fragment.selectedLocale = LanguageUtils.getSystemLanguage()
                // selectedLocale is set from LanguageUtils.getSystemLanguage() before setLanguage is called with "auto".
                fragment.setLanguage("auto")
            }

            1 -> {
                val fragment = target as AnchorHuntFragment
                // The call is cancelled only while not connecting and only if a dialog fragment
                // exists; otherwise the click does nothing.
                if (!fragment.isConnecting) {
                    val dialog = fragment.dialogFragment
                    dialog?.cancelCall()
                }
            }

            2 -> {
                val dialog = target as UnityRoomGiftNewDialog
                val selectedGift = dialog.selectedGift
                // The view-all and count controls are shown only when the selected gift is neither
                // a blind box nor a lucky gift; with no gift selected, they are shown too.
                if (selectedGift == null || !selectedGift.isBlindBox) {
                    val selectedGift = dialog.selectedGift
                    if (selectedGift == null || !selectedGift.isLuckyGift) {
                        (dialog.viewBinding as DialogUnityGiftNewBinding).dugViewAll.setVisible()
                        (dialog.viewBinding as DialogUnityGiftNewBinding).dugRvCount.setVisible()
                    }
                }
            }

            else -> {
                val dialog = target as CountrySendCoinDialog
                val tracker = EventTracker2
                // Tracking runs before clickDismiss and dismiss.
                tracker.trackEvent("click_freecoins_popup", null as org.json.JSONObject?)
                dialog.clickDismiss.invoke()
                dialog.dismiss()
            }
        }
    }
}
