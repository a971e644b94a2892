/*
 * Click handler that dispatches on mode to six actions across fragments, an activity and dialogs.
 * They are a feedback or contact-us action, stopping the foreground service, closing dialogs with
 * follow-up work, skipping a match, and passing switch choices from LiMeBossDialog. Each mode
 * casts target to its own type, so the listener must be built with the type that mode expects.
 */
package app.listeners

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import app.actions.UserSession
import app.analytics.EventTracker2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.databinding.DialogLimeBossBinding
import com.quadaria.lime_lib.dialog.LiMeBossDialog
import com.cytalix.agoralib.dialog.DLTakeDescDialog
import com.cytalix.agoralib.frag.UserHuntFragment
import com.cytalix.imlib.R
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.imlib.frag.OfficialFragment
import com.cytalix.qifei.HomeActivity
import com.cytalix.uilib.ForegroundServiceTest
import com.cytalix.uselib.dialog.SendGiftDialog
import java.net.URLEncoder
import jm.NetProperty

class DialogClickListener(
    val target: View.OnCreateContextMenuListener,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode) {
            0 -> (target as ConversationsFragment).apply {
                // When NetProperty.isSh() is true, an email chooser opens. The body is padded with
                // blank lines and followed by account and device info from UserSession. Otherwise
                // the click is tracked and an official page opens with the person's chat url.
                if (NetProperty.isSh()) {
                    val email = URLEncoder.encode("DemoApp", "UTF-8")
                    val uri =
                        "mailto:feedback@mail.example?subject=$email (v${AppUtils.getAppVersionName()})&body=".run {
                            "$this \n \n \n \n" +
                                    "· ${UserSession.getAccountInfo()} · ${UserSession.getDeviceInfo()}"
                        }.toUri()
                    startActivity(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SENDTO, uri),
                            getString(R.string.f_setting_feedback_title)
                        )
                    )
                } else {
                    EventTracker2.trackEvent("click_contact_us", null as org.json.JSONObject?)
                    val url: String? = UserSession.getPersonData()?.live800ChatUrl
                    startActRootFragment(OfficialFragment().apply {
                        // url is null when UserSession has no person data, and it is passed on
                        // unchanged under openUrl together with type 1.
                        arguments = bundleOf(
                            "openUrl" to url,
                            "type" to 1,
                        )
                    })
                }
            }
            1 -> (target as HomeActivity).apply {
                val intent = Intent(applicationContext, ForegroundServiceTest::class.java)
                stopService(intent)
            }
            2 -> (target as SendGiftDialog).run {
                // The dialog is dismissed before onClick receives 0.
                dismiss()
                onClick.invoke(0)
            }
            3 -> (target as DLTakeDescDialog).apply {
                dismiss()
                /*判断入口*/
                if (callType == 1) {
                    SPUtils.getInstance().put("PriChaShowMultiTakeTip", true)
                } else {
                    SPUtils.getInstance().put("PriChaShowVideoTakeTip", true)
                }
            }
            4 -> (target as UserHuntFragment).dlFragment?.skipMatch()
            else -> (target as LiMeBossDialog).run {
                // Both switch states are inverted, so a checked switch passes false. The checks
                // read camera first, but onJoinCallback takes mic first and camera second.
                val isCamera = !viewBinding.dlbScCamera.isChecked()
                val isMic = !viewBinding.dlbScMic.isChecked()
                onJoinCallback(
                    isMic,
                    isCamera
                )
                dismiss()
            }
        }
    }
}
