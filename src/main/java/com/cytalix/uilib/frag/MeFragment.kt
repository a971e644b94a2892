/*
 * Shows the signed-in user's profile page and routes each tap on it to another screen, dialog or
 * analytics event. Views are first shaped once in setupViews by app config and flags, then
 * refreshed from UserSession each time the page becomes visible and again when the
 * FollowLiveDataVM person data arrives. onSupportVisible also drives one-time prompts whose
 * "already shown" state lives in per-uid SPUtils keys and in the rechargeStage field. EventBus
 * messages update coins, the large-user banner and the recharge dialog, and FileHelper callbacks
 * run the avatar compress, upload and report steps.
 */
package com.cytalix.uilib.frag

import app.analytics.EventTracker2
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.model.BaseViewModel
import chat.ChatFragmentFactory
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.LanguageUtils as SystemLanguage
import com.cytalix.uilib.R
import com.cytalix.uilib.act.ZCActivity
import com.cytalix.uilib.databinding.FragmentMeBinding
import com.cytalix.uilib.dialog.BindEmailAlertDialog
import com.cytalix.uilib.dialog.CloseLargeUserRemindDialog
import com.cytalix.uilib.dialog.DialogShare
import com.cytalix.uilib.dialog.RechargeDiscountDialog
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.dialog.CZDialog
import jm.NetProperty
import jm.Tips
import app.download.FileHelper
import app.download.toast
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import app.ui.gone
import app.ui.loadImage
import app.ui.visible
import app.viewmodel3.upAvatar
import app.viewmodel3.FollowLiveDataVM
import app.viewmodel3.getMyInfoCoroutine
import app.viewmodel3.MultiActionLambda
import app.viewmodel3.NoopLambda
import app.callbacks.czDialogLazy

/**
 * 个人主页页面
 */
class MeFragment : TopPmFragment<BaseViewModel, FragmentMeBinding>(), FileHelper.Callback {

    /**
     * Each view listed here has a matching branch in onViewClick, which tells views apart by
     * comparing them with these same binding properties.
     */
    override fun getClickableViews(): List<View> {
        val viewBinding = viewBinding as FragmentMeBinding
        return listOf(
            viewBinding.ivSetting,
            viewBinding.ivEdit,
            viewBinding.layRecharge,
            viewBinding.layStore,
            viewBinding.layBag,
            viewBinding.layLeaderBoard,
            viewBinding.layConsRecord,
            viewBinding.layShare,
            viewBinding.laySignLogin,
            viewBinding.ivHead,
            viewBinding.laySvip,
            viewBinding.tvFwSNumb,
            viewBinding.tvFwS,
            viewBinding.tvFwENumb,
            viewBinding.tvFwE,
            viewBinding.ivSvip,
            viewBinding.layMyLevel,
            viewBinding.fmUlv,
            viewBinding.layoutLargeUserRemind,
            viewBinding.ivLargeRemindClose
        )
    }

    override fun setupViews() {
        fileHelper.callback = this
        // A missing af_status key defaults to "Organic", so the share entry is hidden unless some
        // other status value was saved.
        val afStatus =
            SPUtils.getInstance().getString("af_status", "Organic")
        if (afStatus == "Organic") {
            (viewBinding as FragmentMeBinding).layShare.gone()
        }
        // A null app config or mall config counts as closed, so store and bag are hidden in that
        // case as well.
        val mallConfig = UserSession.useAppConfig?.mallConfig
        if (mallConfig?.open == true) {
            (viewBinding as FragmentMeBinding).layStore.visible()
            (viewBinding as FragmentMeBinding).layBag.visible()
        } else {
            (viewBinding as FragmentMeBinding).layStore.gone()
            (viewBinding as FragmentMeBinding).layBag.gone()
        }

        // When isSh is set, the leaderboard and both level views are removed here, and
        // refreshUserInfo skips setLevel to match.
        if (NetProperty.isSh) {
            (viewBinding as FragmentMeBinding).layLeaderBoard.gone()
            // 隐藏等级
            (viewBinding as FragmentMeBinding).fmUlv.visibility = View.GONE
            (viewBinding as FragmentMeBinding).layMyLevel.visibility = View.GONE
        }
        // Called here for the first layout and again in onSupportVisible, so the bind-email views
        // follow login changes made on other screens.
        refreshBindEmailState()
    }

    override fun onViewClick(view: View) {
        if (view == (viewBinding as FragmentMeBinding).ivSetting) {//设置页
            startActRootFragment(SetFragment())
            (viewBinding as FragmentMeBinding).viewBindEmailAlertSettingDot.visibility = View.GONE
            // Writing false under this per-uid key keeps the dot hidden: refreshBindEmailState
            // reads the same key with a default of true.
            SPUtils.getInstance("").put(
                UserSession.uid + "_showSettingBindEmailDot",
                false
            )
            EventTracker2.trackEvent("click_settings", null)
        } else if (view == (viewBinding as FragmentMeBinding).ivEdit) {//编辑资料页
            startActRootFragment(EditFragment())
            EventTracker2.trackEvent("click_edit_profile_my_center", null)
        } else if (view == (viewBinding as FragmentMeBinding).layRecharge) {//充值页
            // Only moves the stage from 0 to 1. A later onSupportVisible sees stage 1 and may show
            // the discount dialog, then sets stage 2 so this click never arms it again.
            if (rechargeStage == 0) {
                rechargeStage = 1
            }
            val rechargeFragment = RechargeFragment()
            rechargeFragment.arguments = Bundle().apply {
                putBoolean("isSecondaryPage", true)
            }
            startActRootFragment(rechargeFragment)
        } else if (view == (viewBinding as FragmentMeBinding).layLeaderBoard) {//排行榜页面
            startActRootFragment(PHBFragment())
        } else if (view == (viewBinding as FragmentMeBinding).layConsRecord) {//消费记录页面
            startActRootFragment(XFJLFragment())
            EventTracker2.trackEvent("click_consumption_record", null)
        } else if (view == (viewBinding as FragmentMeBinding).layShare) {//分享
            DialogShare(_mActivity).show()
        } else if (view == (viewBinding as FragmentMeBinding).laySignLogin) {//绑定邮箱
            startActRootFragment(AccountFragment())
            EventTracker2.trackEventWithPosition("enter_my_account", "my_center")
        } else if (view == (viewBinding as FragmentMeBinding).ivHead) {//修改头像
            (czDialogLazy.value as CZDialog).show()
        } else if (view == (viewBinding as FragmentMeBinding).laySvip) {//订阅超会
            EventTracker2.trackEnterSvipPurchase("my-center", "full")
            startActRootFragment(SJHYFragment())
        } else if (view == (viewBinding as FragmentMeBinding).ivSvip) {//订阅超会
            EventTracker2.trackEnterSvipPurchase("svip_logo", "full")
            startActRootFragment(SJHYFragment())
        } else if (view == (viewBinding as FragmentMeBinding).tvFwSNumb || view == (viewBinding as FragmentMeBinding).tvFwS) {//关注
            startActRootFragment(FriendsFragment().also {
                it.arguments = Bundle().apply {
                    putInt("Friends_Type", 1)
                }
            })
            EventTracker2.trackEvent("click_firends_my_center", null)
        } else if (view == (viewBinding as FragmentMeBinding).tvFwENumb || view == (viewBinding as FragmentMeBinding).tvFwE) {//粉丝
            startActRootFragment(FriendsFragment().also {
                it.arguments = Bundle().apply {
                    putInt("Friends_Type", 2)
                }
            })
            EventTracker2.trackEvent("click_firends_my_center", null)
        } else if (view == (viewBinding as FragmentMeBinding).layStore) {//进入商城
            // Store and bag open the same BackpackFragment and differ only in the additional query
            // part, type=0 for store and type=1 for bag.
            startActRootFragment(BackpackFragment().also {
                it.arguments = Bundle().apply {
                    putString("baseUrl", "")
                    putString("additional", "&type=0")
                }
            })
            EventTracker2.trackEventWithFrom("enter_dress_mall", "my-center")
        } else if (view == (viewBinding as FragmentMeBinding).layBag) {//进入背包
            startActRootFragment(BackpackFragment().also {
                it.arguments = Bundle().apply {
                    putString("baseUrl", "")
                    putString("additional", "&type=1")
                }
            })
            EventTracker2.trackEventWithFrom("enter_dress_bag", "my-center")
        } else if (view == (viewBinding as FragmentMeBinding).fmUlv || view == (viewBinding as FragmentMeBinding).layMyLevel) {//跳转等级详情
            // A missing userLevelInfoUrlForUserCenter is passed on as an empty URL rather than
            // skipping the navigation.
            startActRootFragment(
                ChatFragmentFactory.newWebFragment(
                    getString(R.string.my_level_string),
                    12,
                    UserSession.globalConfig?.userLevelInfoUrlForUserCenter
                        ?: "",
                    false
                )
            )
            EventTracker2.trackEnterMylevelDetail("my-center")
        } else if (view == (viewBinding as FragmentMeBinding).layoutLargeUserRemind) {
            // The invite link falls back to an empty string when there is no person data or no
            // largeUserConfig.
            val inviteLink = UserSession.personData?.let {
                it.largeUserConfig?.inviteLink
            } ?: ""
            startActRootFragment(
                ChatFragmentFactory.newWebFragment(
                    null,
                    12,
                    inviteLink,
                    false
                )
            )
            EventTracker2.trackV2EventWithType("click_join_whale_group", "user_center")
            EventTracker2.trackEvent("click_user_center_whale_invitation", null)
        } else if (view == (viewBinding as FragmentMeBinding).ivLargeRemindClose) {
            CloseLargeUserRemindDialog(requireActivity()).show()
        }
    }

    /**
     * Delivered on the main thread, so each branch can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                // Closes the recharge discount dialog that onSupportVisible stored in the dialog
                // field. Does nothing if none was shown.
                dialog?.dismiss()
            }

            "EVENT_COIN_CHANGE" -> {
                (viewBinding as FragmentMeBinding).tvMeCoin.text =
                    UserSession.coin.toString()
            }

            "EVENT_LARGE_USER_CONFIG_UPDATED" -> {
                // Re-evaluates the banner from the updated person data. Its view event fires only
                // if the banner was hidden before and the page is visible.
                refreshLargeUserRemind()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // Fills the views from cached session data right away. The fresh profile requested below
        // refreshes them again through the personLive observer.
        refreshUserInfo()
        // Example: after a recharge tap, stage is 1. On return, a non-VIP user sees the dialog if
        // isSh is false and the first pay config has products. Stage becomes 2 in every case, VIP
        // users excepted, so the check runs once.
        if (rechargeStage == 1 && !UserSession.isVip) {
            if (!NetProperty.isSh) {
                val config = UserSession.globalConfig?.gainPayConfigs()
                    ?.getOrNull(0)
                val rechargeConfigs = config?.products
                if (!rechargeConfigs.isNullOrEmpty()) {
                    var dialogCls: Class<out RechargeDiscountDialog> =
                        RechargeDiscountDialog::class.java
                    val contentView = null
                    val source = "me"
                    // Built through the four-argument constructor (Activity, Int, View, String)
                    // with 0, a null content view and source "me".
                    val rechargeDiscountDialog = dialogCls.getDeclaredConstructor(
                        Activity::class.java,
                        Int::class.java,
                        View::class.java,
                        String::class.java
                    ).newInstance(
                        _mActivity,
                        0, contentView, source
                    )
                    // Kept in the field so the EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE handler can
                    // dismiss it later.
                    dialog = rechargeDiscountDialog
                    dialog?.show()
                }
            }
            rechargeStage = 2
        }

        // 获取个人信息
        (viewModel as FollowLiveDataVM).run {
            // Starts the fetch of the user's own info through the shared view model.
            launchRequest({ getMyInfoCoroutine() }, MultiActionLambda(this, 0))
        }
        // Passing true shows the text at the stored index without advancing it. Only the
        // person-data path advances the rotation.
        refreshSvipText(true)
        EventTracker2.trackViewSvipAd("my-center")
        EventTracker2.trackViewSvipAd("svip_logo")
        // Tells other EventBus subscribers to re-check the red point every time this page becomes
        // visible.
        EventBusHelper.post(EventMessage("EVENT_ME_RED_POINT"))
        if (!UserSession.isSvip()) {
            EventTracker2.trackViewSvipAd("ad_purchase")
        }
        refreshBindEmailState()
        // The alert type depends on VIP status: 2 for VIP users and 1 for others. Each has its own
        // per-uid key, so each type shows at most once per uid. The key is cleared right after
        // showing.
        if (!UserSession.isLoggedIn) {
            if (UserSession.isVip) {
                if (SPUtils.getInstance("").getBoolean(UserSession.uid + "_showBindEmailAlertWithRecharge", true)) {
                    showBindEmailAlert(2)
                    SPUtils.getInstance("").put(UserSession.uid + "_showBindEmailAlertWithRecharge", false)
                }
            } else {
                if (SPUtils.getInstance("").getBoolean(UserSession.uid + "_showBindEmailAlert", true)) {
                    showBindEmailAlert(1)
                    SPUtils.getInstance("").put(UserSession.uid + "_showBindEmailAlert", false)
                }
            }
        }
        refreshLargeUserRemind()
    }

    private var rechargeStage = 0
    private var dialog: Dialog? = null

    /**
     * Posts to the main dispatcher so dismissLoading and the toast run on the main thread whatever
     * thread reports the failure.
     */
    override fun onUploadFailed() {
        lifecycleScope.launch(Dispatchers.Main) {
            dismissLoading()
            Tips.upfileFailed.toast()
        }
    }

    override fun onCompressFinished(result: String?, error: Throwable?, success: Boolean) {
        super.onCompressFinished(result, error, success)
        // A null result skips the step, so a failed compression produces no message from here.
        result?.let {
            fileHelper.showMessage(it, true)
        }
    }

    /**
     * The view model is always a FollowLiveDataVM. Every cast to FollowLiveDataVM in this class
     * relies on that.
     */
    override fun createViewModel(): BaseViewModel = ViewModelProvider(this).get(FollowLiveDataVM::class.java)

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel as FollowLiveDataVM).run {
            // uploadAvatar's success lambda posts the avatar path here, and reportMessage then
            // handles it with this fragment.
            messageLive.observe(this@MeFragment) { data ->
                data?.reportMessage(this@MeFragment)
            }

            // A null person is still stored in the session. refreshUserInfo then skips the profile
            // fields and only refreshes coins, badges and avatar.
            personLive.observe(this@MeFragment) { person ->
                if (person != null) {
                    // Copies the current session's loginAccount and loginPassword onto the fetched
                    // person before it replaces the session data.
                    person.loginAccount = UserSession.personData?.loginAccount
                    person.loginPassword = UserSession.personData?.loginPassword
                }
                UserSession.setPersonData(person)
                refreshUserInfo()
                // Passing false advances the stored tip index, so the next display rotates to the
                // following tip.
                refreshSvipText(false)
            }
        }
    }

    override fun start() {
        lifecycleScope.launch(Dispatchers.Main) {
            loadUserData(true)
        }
    }

    /**
     * Driven by isLoggedIn. refreshUserInfo also toggles laySignLogin, by whether the email is
     * empty. In onSupportVisible this method runs later and wins, but a personLive update calls
     * only refreshUserInfo, so email decides there.
     */
    fun refreshBindEmailState() {
        if (UserSession.isLoggedIn) {
            (viewBinding as FragmentMeBinding).laySignLogin.gone()
            (viewBinding as FragmentMeBinding).tvNotEmailTips.gone()
            (viewBinding as FragmentMeBinding).viewBindEmailAlertSettingDot.gone()
        } else {
            (viewBinding as FragmentMeBinding).laySignLogin.visible()
            (viewBinding as FragmentMeBinding).tvNotEmailTips.visible()
            val show = SPUtils.getInstance("").getBoolean(UserSession.uid + "_showSettingBindEmailDot", true)
            (viewBinding as FragmentMeBinding).viewBindEmailAlertSettingDot.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reads UserSession only and changes no state, so it can run repeatedly, both on becoming
     * visible and on every person update.
     */
    fun refreshUserInfo() {
        val currentPerson = UserSession.personData
        currentPerson?.let {
            (viewBinding as FragmentMeBinding).tvName.text = it.nickName
            (viewBinding as FragmentMeBinding).sexView.setAge(it.age,it.gender)
            (viewBinding as FragmentMeBinding).tvXqId.text = "ID:${it.displayAccountId}"
            (viewBinding as FragmentMeBinding).tvFwSNumb.text = it.followings.toString()
            (viewBinding as FragmentMeBinding).tvFwENumb.text = it.followers.toString()
        }
        (viewBinding as FragmentMeBinding).tvMeCoin.text = UserSession.coin.toString()
        refreshAvatar(false)
        if (UserSession.isVip) {
            (viewBinding as FragmentMeBinding).ivVip.visible()
        } else {
            (viewBinding as FragmentMeBinding).ivVip.gone()
        }
        // Image level 1 selects the SVIP state of ivSvip's drawable and level 0 the plain state.
        if (UserSession.isSvip()){
            (viewBinding as FragmentMeBinding).ivSvip.setImageLevel(1)
        }else{
            (viewBinding as FragmentMeBinding).ivSvip.setImageLevel(0)
        }
        // With no person data or no level, level 0 is passed to fmUlv.
        val level = UserSession.personData ?.level?:0

        if (!NetProperty.isSh) {
            (viewBinding as FragmentMeBinding).fmUlv.setLevel(level)
        }
        //装饰
        (viewBinding as FragmentMeBinding).ivAvatarFrame.playLater(UserSession.personData?.avatarFrame)
        if (UserSession.personData?.email.isNullOrEmpty()) {
            (viewBinding as FragmentMeBinding).laySignLogin.visible()
        } else {
            (viewBinding as FragmentMeBinding).laySignLogin.gone()
        }
    }


    /**
     * isBiggest picks quality 1 and otherwise quality 2. The image is always requested at 90 by
     * 90.
     */
    fun refreshAvatar(isBiggest: Boolean) {
        val avatarQuality = if (isBiggest) 1 else 2
        (viewBinding as FragmentMeBinding).ivHead.loadImage(UserSession.personData?.avatar, 90, 90, null, null, avatarQuality)
    }

    fun refreshLargeUserRemind() {
        val personData = UserSession.personData
        val config = personData?.largeUserConfig
        // All four conditions must hold. A null config or a showUserCenterDialog of false or null
        // hides the banner.
        val shouldShow = personData != null && config != null &&
                config.showUserCenterDialog == true && !NetProperty.isSh
        // Skipped until the fragment reports ready, so early EventBus calls change neither views
        // nor analytics.
        if (isReady()) {
            val wasVisible = (viewBinding as FragmentMeBinding).layoutLargeUserRemind.isVisible
            (viewBinding as FragmentMeBinding).layoutLargeUserRemind.visibility =
                if (shouldShow) View.VISIBLE else View.GONE
            // The view event fires only on a hidden-to-shown change while the page is visible, not
            // on every refresh.
            if (wasVisible != shouldShow && shouldShow && isSupportVisible) {
                EventTracker2.trackEvent("view_user_center_whale_invitation", null)
            }
        }
    }

    fun refreshSvipText(isSwitchPage: Boolean) {
        // The index is read before it is advanced, so this call still displays the old index and
        // the next call shows the new one.
        val index = SPUtils.getInstance("").getInt("VIP_TEXT_INDEX", 0)
        if (!isSwitchPage) {
            val nextIndex = index + 1
            // Example: 3 English tips and index 2 give nextIndex 3, which is at least 3, so the
            // index wraps to 0. With no tip list the size is 0, so the index stays 0. The English
            // list sets the bound for the Arabic and Turkish lists too.
            if (nextIndex >= (UserSession.globalConfig?.svipPackeg?.rechargeTipsEn?.size ?: 0)) {
                SPUtils.getInstance("").put("VIP_TEXT_INDEX", 0)
            } else {
                SPUtils.getInstance("").put("VIP_TEXT_INDEX", nextIndex)
            }
        }

        // Without svipInfo the banner text is left unchanged, though the index above has already
        // advanced.
        val svipInfo = UserSession.personData?.svipInfo ?: return

        // Active members see an expiry text in the resolved language. A null expirationDate is
        // shown as an empty string.
        if (svipInfo.isSVip == true) {
            val expirationDate = svipInfo.expirationDate ?: ""
            (viewBinding as FragmentMeBinding).fmTvVip.text = when (resolveLanguage()) {
                LanguageUtils.supportedLanguages[1] -> "\u062a\u0646\u062a\u0647\u064a\u0649 \u0628\u0639\u062f " + expirationDate
                LanguageUtils.supportedLanguages[2] -> "\u00dcyelik " + expirationDate + " tarihinde sona eriyor"
                else -> "Expires on " + expirationDate
            }
        } else if (svipInfo.isSVipPurchased && svipInfo.expiredTime < 2592000) {
            // Whole days from expiredTime. 2592000 divided by 86400 would be 30, so this branch
            // only covers values below 30 days. Example: 90000 gives 1 day, and 3000 gives 0,
            // which is shown as 1.
            val day = (svipInfo.expiredTime / (24 * 60 * 60)).toInt()
            val days = if (day>0) day else 1
            (viewBinding as FragmentMeBinding).fmTvVip.text = when (resolveLanguage()) {
                LanguageUtils.supportedLanguages[1] -> "\u0627\u0646\u062a\u0647\u062a \u0642\u0628\u0644  " + days +
                        " \u064a\u0648\u0645\u060c\u062c\u062f\u062f \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643 \u0627\u0644\u0622\u0646!"
                LanguageUtils.supportedLanguages[2] -> "S\u00fcresi " + days +
                        " g\u00fcn doldu, ayr\u0131cal\u0131klar\u0131 \u015fimdi yeniden kazan\u0131n~"
                else -> "Expired " + days + " days, regain privileges now~"
            }
        } else {
            (viewBinding as FragmentMeBinding).fmTvVip.text = getSvipDesc(index)
        }
    }

    // Uses the cached language, resolving it from the saved setting or the system locale when blank
    private fun resolveLanguage(): String {
        // supportedLanguages needs at least three entries, because indexes 1 and 2 select the
        // localized texts and index 0 is the fallback.
        val languages = LanguageUtils.supportedLanguages
        // Resolves only when the cache is blank. After that the cached value is returned even if
        // the saved setting changes.
        if (LanguageUtils.cachedLanguage.isBlank()) {
            var language = SPUtils.getInstance("").getString("customLanguage")
            // "auto" maps the system language to supportedLanguages[1] or [2] on an exact match,
            // and to [0] otherwise. Any other saved value is cached as it is.
            if (language == "auto") {
                val systemLanguage = SystemLanguage.getSystemLanguage().language
                language = when (systemLanguage) {
                    languages[1] -> languages[1]
                    languages[2] -> languages[2]
                    else -> languages[0]
                }
            }
            LanguageUtils.cachedLanguage = language!!
        }
        return LanguageUtils.cachedLanguage
    }

    /**
     * The tip list follows the resolved language, and getOrNull turns an index outside the list
     * into an empty string.
     */
    private fun getSvipDesc(index: Int): String {
        return when (resolveLanguage()) {
            LanguageUtils.supportedLanguages[1] -> (UserSession.globalConfig?.svipPackeg?.rechargeTipsAr?.getOrNull(index)
                ?: "")

            LanguageUtils.supportedLanguages[2] -> (UserSession.globalConfig?.svipPackeg?.rechargeTipsTr?.getOrNull(index)
                ?: "")

            else -> (UserSession.globalConfig?.svipPackeg?.rechargeTipsEn?.getOrNull(index)
                ?: "")
        }.ifEmpty { getString(R.string.fs_svip_desc_not) } ?: ""
    }

    /**
     * Type 1 is passed for non-VIP users and type 2 for VIP users. A dialog that is already
     * showing blocks a second one.
     */
    fun showBindEmailAlert(type: Int) {
        if (bindEmailAlertDialog?.isShowing == true) {
            return
        }
        // The dialog's action opens ZCActivity.
        val bindEmailAlertDialogLocal = BindEmailAlertDialog(_mActivity, type) {
            startActivity(Intent(_mActivity, ZCActivity::class.java))
        }
        bindEmailAlertDialog = bindEmailAlertDialogLocal
        bindEmailAlertDialog?.show()
    }

    private var bindEmailAlertDialog: BindEmailAlertDialog? = null

    /** The picked avatar is in the picture storage at avatarPath: the account takes it. */
    override fun onAvatarUploaded(avatarPath: String) = uploadAvatar(avatarPath)

    /**
     * Runs on the main dispatcher. dismissLoading before showLoading resets any loading indicator
     * left from an earlier step.
     */
    fun uploadAvatar(avatarPath: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            dismissLoading()
            showLoading()
            (viewModel as FollowLiveDataVM).run {
                // On success, messageLive gets the avatar path, and the observer in
                // observeViewModel passes it to reportMessage. The other arguments are the no-op
                // lambda and two true flags.
                launchRequest(
                    { upAvatar(avatarPath) },
                    { messageLive.setValue(avatarPath) },
                    NoopLambda,
                    true,
                    true
                )
            }
        }
    }
}
