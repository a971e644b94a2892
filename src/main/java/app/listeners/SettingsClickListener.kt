/*
 * Click handler with four modes. It dismisses the notification guide on the conversations screen,
 * shows the gift dialog's view-all and count views, routes a web screen's back press, or offers
 * feedback from the recharge dialog. The last mode makes the same NetProperty.isSh() choice as the
 * conversations feedback action in DialogClickListener, but shows ContactUsDialog instead of
 * opening an official page.
 */
package app.listeners

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import app.actions.UserSession
import app.analytics.EventTracker2
import app.ui.visible
import com.blankj.utilcode.util.AppUtils
import com.cytalix.imlib.R
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.uilib.act.WebActivity
import com.cytalix.uilib.dialog.RechargeDialog
import com.cytalix.uselib.databinding.DialogSendGiftBinding
import com.cytalix.uselib.dialog.ContactUsDialog
import java.net.URLEncoder
import jm.NetProperty

class SettingsClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode) {
            0 -> (target as ConversationsFragment).apply {
                // Setting notifyGuideDismissed records the dismissal on the fragment, while hiding
                // clNotifyGuide only changes the current layout.
                notifyGuideDismissed = true
                binding.run { clNotifyGuide.visibility = View.GONE }
            }
            1 -> (target as DialogSendGiftBinding).run {
                dsgViewAll.visible()
                dsgRvCount.visible()
            }
            2 -> (target as WebActivity).onBackPressedSupport()
            else -> {
                // The email body matches the conversations feedback action: four blank lines, then
                // account and device info from UserSession.
                if (NetProperty.isSh()) {
                    // The encoded name goes into the subject, followed by AppUtils.getAppVersionName() in parentheses
                    // after a "v".
                    val email = URLEncoder.encode("DemoApp", "UTF-8")
                    val uri =
                        "mailto:feedback@mail.example?subject=$email (v${AppUtils.getAppVersionName()})&body=".run {

                            "$this \n \n \n \n" +
                                    "· ${UserSession.getAccountInfo()} · ${UserSession.getDeviceInfo()}"
                        }.toUri()
                    (target as RechargeDialog).context.startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SENDTO, uri),
                            (target as RechargeDialog).context.getString(R.string.f_setting_feedback_title)
                        )
                    )
                } else {
                    EventTracker2.trackEvent("click_contact_us", null as org.json.JSONObject?)
                    // In this branch too, target must be a RechargeDialog, since its context
                    // builds ContactUsDialog.
                    ContactUsDialog((target as RechargeDialog).context).show()
                }
            }
        }
    }
}
