/*
 * Routes clicks for several owners by kind. Kind 0 confirms a say-hi, 1 hides a moment's
 * long-click hint, 2 refreshes a banner adapter, 3 dismisses a dialog and forwards the click to
 * takeListener, and any other kind sends a quick gift. The owner must be the class its kind
 * expects, or the cast throws.
 */
package app.dialog

import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.lime.audience.BannerAdapter
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.dialog.LiMeMultiGoPriChaDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.dialog.SendHiConfirmDialog
import com.dradabex.moment_lib.frag.MomentDetailsFrag

class MultiClickListener(private val owner: Any, private val kind: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (owner as SendHiConfirmDialog).apply {
                // The preference is written only when notShowAgain is true. It is keyed per from
                // value and account id, so from 2 with account 77 gives "ignoreRemind277".
                if (notShowAgain) {
                    SPUtils.getInstance("").put(
                        "ignoreRemind${from}${UserSession.accountId()}",
                        notShowAgain
                    )
                }
                sayHiClick()
            }

            1 -> (owner as MomentDetailsFrag).apply {
                viewBinding.flLongClickRemind.visibility = View.GONE
                SPUtils.getInstance().put("fl_long_click_remind", false)
            }

            2 -> (owner as BannerAdapter).refresh()
            3 -> (owner as LiMeMultiGoPriChaDialog).apply {
                dismiss()
                takeListener.onClick(view)
            }
            else -> (owner as LiMeVideoOpFragment).apply {
                sendQuickGift(false)
                // The event value is "premium" for a premium room and "live" otherwise.
                EventTracker2.trackParameterEvent(
                    "fast_gift_button_click", if (videoData.isPremiumRoom) "premium" else "live",
                    "from"
                )
            }
        }
    }
}
