/*
 * One click listener whose action depends on the type given at construction. The target is cast to
 * the class that type expects, so a mismatched pair throws ClassCastException on click. Type 0
 * opens the message page from a ZYFragment. Type 1 tracks the event and shows the level web dialog
 * through the "dl" dialog stack. Any other type turns off the notification guide for the current
 * account and opens the system notification settings.
 */
package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.dialog.DialogStack
import com.blankj.utilcode.util.SPUtils
import com.cytalix.agoralib.dialog.DLGiftDialog
import com.cytalix.uilib.dialog.NotificationGuideDialog
import com.cytalix.uilib.frag.MessageFragment
import com.cytalix.uilib.frag.ZYFragment
import com.cytalix.uselib.dialog.LiMeWebDialog

/**
 * 统一的 View.OnClickListener 实现类
 * 按 type 分派不同目标对象的点击处理
 */
class ClickActionListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // 打开消息页
            0 -> {
                val zyFragment = target as ZYFragment
                zyFragment.startActRootFragment(MessageFragment())
            }
            // 打开等级说明网页弹窗
            1 -> {
                val dialog = target as DLGiftDialog
                EventTracker2.trackEnterMylevelDetail("private")
                // A missing global config or URL gives an empty string rather than null.
                val url = UserSession.getGlobalConfig()?.userLevelInfoUrlForLive ?: ""
                val webDialog = LiMeWebDialog(dialog.activity, url, "private", null)
                DialogStack.DialogStackRegistry.getOrCreate("dl").showSingle(webDialog, false)
            }
            // 通知引导：跳转到系统通知设置，失败时退回应用详情页
            else -> {
                val dialog = target as NotificationGuideDialog
                // The key includes the account id, so the guide is turned off per account. It is
                // written before any launch, so the guide stays off even if both launches fail.
                SPUtils.getInstance("").put("${UserSession.accountId()}_show_notification_guide", false)
                val appInfo = dialog.context.applicationInfo
                // The new-task flag lets a non-activity context start the screen. The package is
                // put under several extra keys, and the uid under app_uid.
                try{
                    val intent = Intent().apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("app_package", appInfo.packageName)
                        putExtra("android.provider.extra.APP_PACKAGE", appInfo.packageName)
                        putExtra("app_uid", appInfo.uid)
                    }
                    dialog.context.startActivity(intent)
                }catch (e: Exception) {
                    // If the notification settings screen can't be started, this falls back to the
                    // app details page. If that also fails, the exception is only printed.
                    try {
                        val intent = Intent().apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            data = Uri.fromParts("package", appInfo.packageName, null)
                        }
                        dialog.context.startActivity(intent)
                    }catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
                // The dialog is dismissed whether or not either launch worked.
                dialog.dismiss()
            }
        }
    }
}
