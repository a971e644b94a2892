/*
 * Settings screen that turns taps on its rows into navigation, web dialogs, mail or store intents,
 * cache clearing and account requests. onViewClick handles the views returned by
 * collectClickViews, matching each by identity. Logout and the two switches only send requests
 * through AccountViewModel. observeViewModel applies the results, updating switches, the cached
 * person in UserSession, or running logOut. refreshViews fills labels from UserSession and
 * preferences, and updateCacheSize runs both there and after a cache clear.
 */
package com.cytalix.uilib.frag

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.actions.UserSession
import app.analytics.EventTracker2
import download.CacheUtil
import app.download.ToastUtil
import app.lime.MultiBeamDelegate
import app.base.model.BaseViewModel
import app.rtm.RtmPushManager
import app.avim.sync.AVIMManager
import app.viewmodel3.AccountViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.act.DengluZhuceActivity
import com.cytalix.uilib.databinding.FragmentSetBinding
import com.cytalix.uilib.dialog.SignOutConfirmDialog
import com.cytalix.uilib.dialog.llDialog
import com.cytalix.uselib.net.push.PP_SseDelegate

import event.bus.EventMessage

import java.math.BigDecimal
import java.net.URLEncoder

import jm.Tips

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe

// 设置
class SetFragment : TopVMFragment<BaseViewModel, FragmentSetBinding>() {

    /**
     * Tests the clicked view against each binding view in turn; a view that matches no branch is
     * ignored.
     */
    override fun onViewClick(view: View) {
        if (view == getViewBinding<FragmentSetBinding>().ivBack) { //返回
            _mActivity.pop()
        } else if (view == getViewBinding<FragmentSetBinding>().layEmail) { //邮箱绑定
            // Opens the account screen and records two analytics events, the second marking
            // settings as the entry point.
            startActRootFragment(AccountFragment())
            EventTracker2.trackEvent("click_my_account", null)
            EventTracker2.trackEventWithFrom("enter_my_account", "settings")
        } else if (view == getViewBinding<FragmentSetBinding>().layTerms) {  //用户协议
            llDialog(
                _mActivity,
                "https://terms.example/terms"
            ).show()
        } else if (view == getViewBinding<FragmentSetBinding>().layPrivacy) { //隐私政策
            llDialog(
                _mActivity,
                "https://privacy.example/privacy.html"
            ).show()
        } else if (view == getViewBinding<FragmentSetBinding>().layFeedBack) { //反馈建议
            val emailSubjectArgument = URLEncoder.encode("ExampleChat", "UTF-8")
            val version = AppUtils.getAppVersionName()
            val userId = UserSession.accountId()
            val userName = UserSession.getUserName()
            // The subject and the body are encoded. The subject carries the version in parentheses,
            // and the body begins with blank lines followed by user id and name.
            val uri = Uri.parse(
                "mailto:feedback@mail.example?subject=" +
                        emailSubjectArgument + " (v$version)&body=" +
                        Uri.encode(" \n \n \n \n· $userId · $userName")
            )
            // ACTION_SENDTO with a mailto URI is handled by mail apps; the chooser shows them
            // under the feedback title string.
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO, uri),
                    getString(R.string.f_setting_feedback_title)
                )
            )
        } else if (view == getViewBinding<FragmentSetBinding>().layRateUs) { //评价
            // Built from the running package name, so the link opens this app's own store listing.
            val rateUrl =
                "https://play.google.com/store/apps/details?id=" + _mActivity.packageName
            val intent1 = Intent(Intent.ACTION_VIEW)
            intent1.data = Uri.parse(rateUrl)
            // NEW_TASK lets the store or browser open in its own task.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent1)
        } else if (view == getViewBinding<FragmentSetBinding>().layClearCache) { //缓存清理
            // Loading stays up while an IO coroutine deletes the internal cache, and the external
            // cache only when external storage is mounted.
            showLoading(true)
            lifecycleScope.launch(Dispatchers.IO) {
                val context = this@SetFragment.context!!
                CacheUtil.clear(context.cacheDir)
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    CacheUtil.clear(context.externalCacheDir)
                }
                // Short pause before hiding the loader; the view updates that follow switch to
                // Main because views must be touched on the main thread.
                delay(200)
                withContext(Dispatchers.Main) {
                    dismissLoading()
                    // Recomputes the size so the label shows what is left after the clear.
                    updateCacheSize()
                }
            }
        } else if (view == getViewBinding<FragmentSetBinding>().layLogOut) { //退出
            // On confirm, turns the mic off and requests logout; the local teardown only happens
            // once logoutResult reports success.
            SignOutConfirmDialog(getViewBinding<FragmentSetBinding>().layLogOut.context) {
                MultiBeamDelegate.bossPutOffMic()
                getViewModel2<AccountViewModel>().logout()
            }.show()
        } else if (view == getViewBinding<FragmentSetBinding>().layBlacklist) {
            startActRootFragment(HMDFragment())
        } else if (view == getViewBinding<FragmentSetBinding>().layLanguage) {
            startActRootFragment(LanFragment())
        } else if (view == getViewBinding<FragmentSetBinding>().layStream) {
            startActRootFragment(StreamSetFragment())
        } else if (view == getViewBinding<FragmentSetBinding>().layoutSwitchMessageSync) {
            // Sends the inverse of the current switch state without flipping the switch. The
            // switch changes, and loading is dismissed, when messageSyncResult arrives.
            showLoading(true)
            val newState = !getViewBinding<FragmentSetBinding>().switchMessageSync.isChecked
            getViewModel2<AccountViewModel>().updateMessageSync(newState)
        } else if (view == getViewBinding<FragmentSetBinding>().layNotification) {
            startActRootFragment(NotificationSettingFragment())
        } else if (view == getViewBinding<FragmentSetBinding>().viewBlockStrangerMessages) {
            // Same request pattern as message sync, but with no loading indicator; a failure is
            // reported by a toast from blockStrangerResult.
            val newState = !getViewBinding<FragmentSetBinding>().switchBlockStrangerMessages.isChecked
            getViewModel2<AccountViewModel>().updateBlockStrangerMessages(newState)
        }
    }

    /**
     * Sizes the bottom spacer view; the cast requires its parent to be a LinearLayout, otherwise a
     * ClassCastException is thrown.
     */
    override fun setBottomFootHeight(height: Int) {
        val heightL = getViewBinding<FragmentSetBinding>().viewBottomFoot
            .layoutParams as LinearLayout.LayoutParams
        heightL.height = height
        getViewBinding<FragmentSetBinding>().viewBottomFoot.layoutParams = heightL
    }

    /**
     * Any view added here also needs a matching branch in onViewClick, or clicks on it do nothing.
     */
    override fun collectClickViews(): List<View> {
        return listOf(
            getViewBinding<FragmentSetBinding>().layTerms,
            getViewBinding<FragmentSetBinding>().layPrivacy,
            getViewBinding<FragmentSetBinding>().layFeedBack,
            getViewBinding<FragmentSetBinding>().layRateUs,
            getViewBinding<FragmentSetBinding>().layClearCache,
            getViewBinding<FragmentSetBinding>().ivBack,
            getViewBinding<FragmentSetBinding>().layLogOut,
            getViewBinding<FragmentSetBinding>().layBlacklist,
            getViewBinding<FragmentSetBinding>().layLanguage,
            getViewBinding<FragmentSetBinding>().layEmail,
            getViewBinding<FragmentSetBinding>().layStream,
            getViewBinding<FragmentSetBinding>().layoutSwitchMessageSync,
            getViewBinding<FragmentSetBinding>().layNotification,
            getViewBinding<FragmentSetBinding>().viewBlockStrangerMessages
        )
    }

    /**
     * EventBus handler: a password-change event closes this screen; any other event is ignored.
     */
    @Subscribe
    fun changeEventBus(event: EventMessage) {
        if (event.what == "EVENT_CHANGE_PWD") {
            _mActivity.pop()
        }
    }

    override fun refreshViews() {
        updateCacheSize()
        // 更新绑定的邮箱文本
        if (UserSession.isEmailBound()) {
            getViewBinding<FragmentSetBinding>().tvEmail.visibility = View.VISIBLE
            // The email comes from the cached person, so the text is null when no person is
            // stored.
            getViewBinding<FragmentSetBinding>().tvEmail.text = UserSession.getPerson()?.email
            getViewBinding<FragmentSetBinding>().tvNotEmailTips.visibility = View.GONE
        } else {
            getViewBinding<FragmentSetBinding>().tvEmail.visibility = View.GONE
            getViewBinding<FragmentSetBinding>().tvNotEmailTips.visibility = View.VISIBLE
        }
        getViewBinding<FragmentSetBinding>().tvVersion.text = AppUtils.getAppVersionName()
        // A stored value of "auto" shows the automatic-language label; any other value, including
        // a missing one, shows the current-language label.
        val nowLanguage = SPUtils.getInstance("").getString("customLanguage")
        getViewBinding<FragmentSetBinding>().fragmentLanguageText.text =
            getString(if (nowLanguage == "auto") R.string.language_auto else R.string.lan_curr)
        // Checked only when the person exists and the flag is exactly true; block strangers is
        // checked only when the status equals 1.
        getViewBinding<FragmentSetBinding>().switchMessageSync.isChecked = UserSession.getPerson()?.leancloudSyncSwitch == true
        getViewBinding<FragmentSetBinding>().switchBlockStrangerMessages.isChecked = UserSession.getPerson()?.blockStrangerMessageStatus == 1
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // 退出登录
        getViewModel2<AccountViewModel>().logoutResult.observe(
            this
        ) {
            // Only a successful logout tears the session down; a failure leaves the user on this
            // screen with no message.
            if (it.isSucceed) {
                logOut()
            }
        }
        // 同步消息
        getViewModel2<AccountViewModel>().messageSyncResult.observe(
            this
        ) {
            dismissLoading()
            // On success the server's state drives the switch; on failure the switch keeps its old
            // position.
            if (it.isSucceed) run {
                getViewBinding<FragmentSetBinding>().switchMessageSync.isChecked = it.data!!
                // Keeps the cached person in step, so a later refreshViews shows the same state.
                UserSession.getPerson()?.let { person ->
                    person.leancloudSyncSwitch = it.data!!
                }
            }
        }
        // 屏蔽陌生人消息
        getViewModel2<AccountViewModel>().blockStrangerResult.observe(
            viewLifecycleOwner
        ) {
            if (it.isSucceed) {
                getViewBinding<FragmentSetBinding>().switchBlockStrangerMessages.isChecked = it.data!!
            } else it.message?.run {
                ToastUtil.show(this)
            } ?: run {
                ToastUtil.show(Tips.e_internet)
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes while the
     * fragment lives.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    /**
     * Adds the internal cache size and, only when external storage is mounted, the external cache
     * size. Any exception keeps whatever was summed so far, which may be 0.
     */
    fun updateCacheSize() {
        getViewBinding<FragmentSetBinding>().tvCacheSize.text = run {
            var cacheSize = 0L
            val context = _mActivity
            try {
                cacheSize = context.cacheDir.let { CacheUtil.size(it) }
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    cacheSize += CacheUtil.size(context.externalCacheDir)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The total is divided by 1024 step by step until a unit gives a value below 1024; for
            // example 1536 bytes gives 1.5 KB, shown as "1.50 KB".
            val cacheSizeB = cacheSize.toDouble()
            val cacheSizeKB = cacheSizeB / 1024
            // Below 1024 bytes the raw Double is shown, so 512 bytes reads "512.0 Byte".
            if (cacheSizeKB < 1) {
                "$cacheSizeB Byte"
            } else {
                val cacheSizeMB = cacheSizeKB / 1024
                if (cacheSizeMB < 1) {
                    // Building the BigDecimal from the string form keeps the printed digits of the
                    // Double before rounding half up to two places; 3,145,728 bytes gives "3.00
                    // MB".
                    val bc = BigDecimal(cacheSizeKB.toString())
                    "${bc.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()} KB"
                } else {
                    val cacheSizeGB = cacheSizeMB / 1024
                    if (cacheSizeGB < 1) {
                        val bc = BigDecimal(cacheSizeMB.toString())
                        "${bc.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()} MB"
                    } else {
                        val cacheSizeTB = cacheSizeGB / 1024
                        if (cacheSizeTB < 1) {
                            val bc = BigDecimal(cacheSizeGB.toString())
                            "${bc.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()} GB"
                        } else {
                            // TB is the last unit, so any larger size is still shown in TB.
                            val bc = BigDecimal(cacheSizeTB)
                            "${bc.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()} TB"
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Local logout: turns off notifications and sync before clearing the session, releases the
         * push, analytics, IM and SSE connections, then finishes every activity and opens
         * DengluZhuceActivity.
         */
        fun SetFragment.logOut() {
            UserSession.setNotifyEnabled(false)
            UserSession.setSyncEnabled(false)
            UserSession.clear()
            RtmPushManager.release()
            EventTracker2.logout()
            AVIMManager.logout()
            PP_SseDelegate.endConnect()
            // All activities are finished first, so the started activity becomes the only screen
            // left.
            ActivityUtils.finishAllActivities()
            startActivity(Intent(_mActivity, DengluZhuceActivity::class.java))
        }
    }
}
