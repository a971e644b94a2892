/*
 * One click listener whose action depends on the type given at construction. The target is cast to
 * the class that type expects, so a mismatched pair throws ClassCastException on click. Types 0 to
 * 6 cover: opening search, hiding a SearchView, the gift dialog level link, the SVIP dialog, the
 * camera blur toggle, a game dialog action, and skipping the startup wait. Any other type only
 * turns off the notification guide for the account and dismisses it.
 */
package app.callbacks

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.rtc.session.CameraStatusHelper
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.search.SearchView
import com.quadaria.lime_lib.dialog.GameDialog
import com.cytalix.agoralib.databinding.LayoutPretendHuntBinding
import com.cytalix.agoralib.dialog.DLGiftDialog
import com.cytalix.agoralib.frag.PretendHuntFragment
import com.cytalix.uilib.act.QidongActivity
import com.cytalix.uilib.dialog.NotificationGuideDialog
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uilib.frag.SearchFragment
import com.cytalix.uilib.frag.ZYFragment
import com.cytalix.uselib.dialog.SendGiftDialog
import jm.NetProperty

/**
 * 统一的 View.OnClickListener 实现类
 * 按 type 分派不同目标对象的点击处理
 */
class MultiActionClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            // 打开搜索页
            0 -> {
                val zyFragment = target as ZYFragment
                zyFragment.startActRootFragment(SearchFragment())
            }
            1 -> {
                val searchView = target as SearchView
                searchView.hide()
            }
            // 非审核模式下回调等级说明链接
            2 -> {
                val dialog = target as SendGiftDialog
                // The link is passed on only when isSh() is false. A missing URL becomes an empty
                // string.
                if (!NetProperty.isSh()) {
                    val url = UserSession.getGlobalConfig()?.userLevelInfoUrlForLive ?: ""
                    dialog.openUrlCallback.invoke(url)
                }
            }
            // 通过反射创建并弹出 SVipSubscriptionDialog(activity, 4)
            3 -> {
                val dialog = target as DLGiftDialog
                EventTracker2.trackEnterSvipPurchase("private_gift_svip_banner", "half")
                EventTracker2.trackClickGiftBannerSuccess("SVIP", "private")
                // The dialog is built through the (Activity, int) constructor, and Int::class.java
                // resolves to primitive int. If that constructor is absent, the click throws
                // NoSuchMethodException.
                val svipDialog = SVipSubscriptionDialog::class.java
                    .getConstructor(Activity::class.java, Int::class.java)
                    .newInstance(dialog.activity, 4) as Dialog
                svipDialog.show()
            }
            // 切换大窗摄像头状态
            4 -> {
                 val fragment = target as PretendHuntFragment
                 // Toggle first, then read isBlur, so the selected state shows the new value.
                 CameraStatusHelper.toggleBlur()
                 val binding = fragment.getBinding() as LayoutPretendHuntBinding
                 binding.fdViewBigCamera.isSelected = CameraStatusHelper.isBlur
            }
            5 -> {
                val dialog = target as GameDialog
                // The dialog's action runs before it is dismissed.
                dialog.onClickAction.invoke()
                dialog.dismiss()
            }
            // 取消等待任务并直接进入下一步
            6 -> {
                val act = target as QidongActivity
                // This cancels the waiting job when one exists. jumpToNext is called even when the
                // job is null.
                act.job?.cancel(null)
                act.jumpToNext()
            }
            else -> {
                val dialog = target as NotificationGuideDialog
                // Same per-account key as the notification guide in ClickActionListener, but no
                // settings screen is opened.
                SPUtils.getInstance("").put("${UserSession.accountId()}_show_notification_guide", false)
                dialog.dismiss()
            }
        }
    }
}
