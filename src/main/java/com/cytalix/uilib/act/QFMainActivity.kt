/*
 * Main host activity: it subscribes to string-keyed event-bus messages and turns each into
 * fragment, dialog, window-flag, billing, RTC-mute or session work. initView starts the SSE, IM,
 * RTM, billing, push and floating-button services, and it schedules a 22:00 background job. The
 * weak references windowFragment and huntingFragment decide how back presses are routed and
 * whether an incoming hunt is accepted. The main-looper handler is shared by loadRootPersonData,
 * which schedules the SVIP expiry, and by onDestroy, which clears it. Calls must be paired:
 * initView registers the bus subscription and the screen receiver, and onDestroy undoes both.
 */
package com.cytalix.uilib.act

import common.AccountManager
import app.alarm.AlarmPushCallback
import app.alarm.AlarmScheduler
import app.alarm.AlarmSettings
import app.analytics.EventTracker
import app.analytics.EventTracker2
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.callbacks.ActionClickListener5
import app.callbacks.ViewActionRunnable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.dialog.GameDialog
import com.quadaria.room_lib.frag.QFMainFragment2
import com.cytalix.agoralib.frag.DLFragment
import com.cytalix.imlib.notify.PP_TimingWorker
import com.cytalix.toplib.top.TopActivity
import com.cytalix.toplib.top.TopApplication
import com.cytalix.toplib.top.TopVMActivity
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ActivityQFMainBinding
import com.cytalix.uilib.dialog.AppUpdateDialog
import com.cytalix.uilib.dialog.CountrySendCoinDialog
import com.cytalix.uilib.dialog.FreeHuntDialog
import com.cytalix.uilib.dialog.HYExpiredDialog
import com.cytalix.uilib.dialog.HYReceiveCoinDialog
import com.cytalix.uilib.dialog.SVipPurchaseRewardsDialog
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.DLHuntEndFragment
import com.cytalix.uilib.frag.MultiCloseFragment
import com.cytalix.uilib.frag.QFMainFragment
import com.cytalix.uilib.frag.RechargeFragment
import com.cytalix.uselib.bianjava.AppVersionData
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import com.cytalix.uselib.bianjava.PP_AddDiamondMsg
import com.cytalix.uselib.bianjava.PP_CallBean
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.ReceiveHuntData
import com.cytalix.uselib.dialog.LiMeWebDialog
import com.cytalix.uselib.dialog.StarDialog
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.push.PP_SseDelegate
import com.onesignal.OneSignal
import com.onesignal.PermissionsActivity
import com.petterp.floatingx.assist.FxAdsorbDirection
import com.petterp.floatingx.assist.FxDisplayMode
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.FxScopeType
import com.petterp.floatingx.FloatingX
import com.petterp.floatingx.assist.FxBorderMargin
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.IFxViewLifecycle
import crash.ErrorReporter
import dialogfactory.DialogArgs
import app.ui.dialog.DialogHost
import event.bus.CodedMessage
import event.bus.EventBusHelper
import event.bus.EventMessage
import floatwindow.WindowState
import app.usecase.block.FollowUserCase
import hunting.WindowHuntingRunnable
import app.avim.sync.AVIMManager
import app.avim.sync.MessageBridge
import jm.NetProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.launch.openAgoraRoom
import app.launch.openChatFragment
import app.launch.openMomentDetails
import app.launch.openVideoRoom
import logging.Logger
import app.auth.ui.ActivityDismissListener
import main.FloatingGameClickListener
import main.GameDialogCloseListener
import main.GameDialogDismissListener
import main.HomeReturnListener
import main.HuangListRequest
import main.HuangListSuccess
import app.auth.ui.BillingEventListener
import app.auth.ui.MainActivityAction
import main.SVipExpireRunnable
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.SupportHelper
import me.yokeyword.fragmentation.queue.Action
import minimize.MinimizeController
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.greenrobot.eventbus.ThreadMode
import app.billing.GPayManager
import app.billing.ListenerLifecycleObserver
import pay.PayInfo
import purchase.BuySubRunnable
import app.loading.HttpRequestDelegate
import app.lime.RtcVideoDelegate
import app.rtm.LoginCallback2
import app.rtm.RtmManager
import app.rtm.RtmPushManager
import screen.ReceiverCompat
import app.core.RechargeCountdown
import screen.RecycledPoolHolder
import screen.ScreenWatcher
import app.actions.UserSession
import toast.DiamondToastRunnable
import app.download.FileDownloadManager
import utils.GameState
import app.download.ToastUtil
import app.download.WhaleInvitation
import viewmodel.CloseLargeUserDialogError
import viewmodel.CloseLargeUserDialogSuccess
import app.viewmodel3.MainViewModel
import app.viewmodel3.GlobalConfigUpdater
import app.viewmodel3.LargeUserConfigCallback
import app.viewmodel3.LargeUserConfigEventCallback
import app.viewmodel3.updateLargeUserConfig
import viewmodel.RecordDialogError
import viewmodel.RecordDialogRequest
import app.ui.invisible
import vmcallbacks.RecordDialogSuccess
import app.rtc.DefaultRtcHandler
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit

class QFMainActivity : TopVMActivity<MainViewModel, ActivityQFMainBinding>() {
    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * Weak reference to the QFMainFragment2 wrapper placed in window_container, not to the
     * fragment carried by the event. EVENT_START_WINDOW_FRAGMENT sets it and
     * EVENT_REMOVE_WINDOW_FRAGMENT clears it. A fragment that has been collected reads as absent
     * through get().
     */
    private var windowFragment: WeakReference<SupportFragment>? = null
    /**
     * Cleared by EVENT_CLOSE_HUNTING. While it is non-null, EVENT_RECEIVE_HUNT returns early and
     * does not open another call fragment.
     */
    var huntingFragment: WeakReference<SupportFragment>? = null
    var svipRewardsDialog: SVipPurchaseRewardsDialog? = null
    /**
     * Created on first use in openGameDialog and then reused; EVENT_CLOSE_GAME_DIALOG only
     * dismisses it.
     */
    private var gameDialog: GameDialog? = null
    /**
     * Built on the first dismissal of the web game dialog and reused for every later one.
     */
    private var gameInsideDialog: DialogHost? = null
    /**
     * Two-press exit flag for the root screen: the first press sets it and the second press acts
     * and clears it.
     */
    private var backPressedOnce = false

    /**
     * Holds the screen receiver that initView registers and onDestroy unregisters.
     */
    private var screenWatcher: ScreenWatcher? = null

    /**
     * If the top activity is a TopActivity that is already finishing, the first TopActivity in the
     * activity list that is not finishing is used instead. If the top activity is not a
     * TopActivity at all, the safe cast gives null and nothing is dismissed.
     */
    fun closeTopLoading() {
        val activity = ActivityUtils.getTopActivity()
        val topActivity = if (activity is TopActivity<*> && activity.isFinishing) {
            ActivityUtils.getActivityList().find {
                (it is TopActivity<*>) && !it.isFinishing
            }
        } else activity
        (topActivity as? TopActivity<*>)?.dismissLoading()
    }

    /**
     * Picks its target the same way as closeTopLoading, then shows the loading view on it.
     */
    fun showTopLoading() {
        val activity = ActivityUtils.getTopActivity()
        val topActivity = if (activity is TopActivity<*> && activity.isFinishing) {
            ActivityUtils.getActivityList().find {
                (it is TopActivity<*>) && !it.isFinishing
            }
        } else activity
        (topActivity as? TopActivity<*>)?.showLoading(false)
    }

    /**
     * Wraps the base context through LanguageUtils so that resources resolve in the language the
     * app has selected, not the system one.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    /**
     * initView loads QFMainFragment into this same root_vp container.
     */
    override fun getMainContainerId(): Int {
        return R.id.root_vp
    }


    /**
     * While a live window fragment exists, the back press is queued on the Fragmentation action
     * queue as ACTION_BACK. It therefore runs in order with pending transactions.
     */
    override fun onBackPressed() {
        windowFragment?.get()?.let { windowFragment ->
            if (!windowFragment.isRemoving && windowFragment.isResumed) {
                mDelegate.mTransactionDelegate.mActionQueue.enqueue(object :
                    Action(Action.ACTION_BACK) {
                    override fun run() {
                        // The action runs later, so the fragment may have been detached by then;
                        // isAdded is checked again. The active child fragment gets the first
                        // chance to consume back, and the delegate's default handling runs only if
                        // it does not.
                        if (windowFragment.isAdded) {
                            val activeFragment =
                                SupportHelper.getActiveFragment(windowFragment.childFragmentManager)
                            if (mDelegate.mTransactionDelegate.dispatchBackPressedEvent(
                                    activeFragment
                                )
                            ) return
                            mDelegate.onBackPressed()
                        }
                    }
                })
            }
            // This return sits outside the isRemoving/isResumed check, so any window fragment
            // still referenced takes the press even when nothing is queued.
            return
        }
        // Only reached when there is no window fragment.
        super.onBackPressed()
    }

    /**
     * More than one back-stack entry pops one. At the root a first press only toasts, and a second
     * press leaves. For example, with a count of 1, the first press shows "Press back again to
     * quit" and the next press exits.
     */
    override fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            pop()
        } else {
            if (backPressedOnce) {
                // All four must hold: API 26 or higher, the device's picture-in-picture feature,
                // the "app_show_picture" preference (default true) together with server config
                // isPipEnable, and an initialised LiMe UI. If any one fails, the task is moved to
                // the back instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
                    (SPUtils.getInstance("").getBoolean("app_show_picture", true) &&
                            UserSession.appConfig?.isPipEnable == true) &&
                    LiMeDelegate.isInitUiSuccess
                ) {
                    EventBusHelper.post(EventMessage("EVENT_RETURN_LAUNCHER"))
                } else {
                    // Moves the whole task behind others without finishing the activity, so its
                    // state survives.
                    moveTaskToBack(true)
                }
                backPressedOnce = false
            } else {
                backPressedOnce = true
                ToastUtil.show("Press back again to quit")
            }
        }
    }

    /**
     * In this file its only callbacks are the SVIP expiry posts from loadRootPersonData.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending SVIP expiry runnable so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        EventBusHelper.unregister(this)
        screenWatcher?.let { current ->
            current.receiver?.let { receiver ->
                try {
                    current.context.unregisterReceiver(receiver)
                } catch (e: Exception) {
                    // the receiver was not registered
                }
            }
        }
        // RechargeCountdown is global, so its job is cancelled and nulled here; a later activity
        // then starts with no running countdown.
        RechargeCountdown.countdownJob?.cancel(null)
        RechargeCountdown.countdownJob = null
    }

    /**
     * Scoping the view model to this activity keeps it across configuration changes.
     */
    override fun createViewModel(): MainViewModel {
        return ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * EventBus delivers on the main thread, so UI calls are allowed here. Messages arrive only
     * between register in initView and unregister in onDestroy. Any key not listed falls through
     * with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_LARGE_USER_CLOSE_DIALOG" -> {
                (event.payload as? Int)?.let {
                    // Only payloads 1 and 2 send a request. For example, 3, or a payload that is
                    // not an Int, does nothing.
                    if (it in 1..2) {
                        val dialogType = it
                        mViewModel.launchRequest(
                            { PP_NetManager.getApi().largeUserCloseDialogRemind(dialogType = dialogType) },
                            CloseLargeUserDialogSuccess(dialogType),
                            CloseLargeUserDialogError
                        )
                    }
                }
            }

            "EVENT_MINIMIZE_WINDOW_CHANGE" -> {
                // Runs only once the room is no longer minimised: remote audio on both engines is
                // unmuted, and the minimise controller is reset and shown again.
                if (!LiMeDelegate.isMinimize) {
                    RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(false)
                    DefaultRtcHandler.engine?.muteAllRemoteAudioStreams(false)
                    MinimizeController.resetState()
                    MinimizeController.show(this)
                }
            }

            "EVENT_START_WINDOW_FRAGMENT" -> {
                // This is a hard cast, so a payload that is not a SupportFragment throws
                // ClassCastException here.
                val fragment = event.payload as SupportFragment
                val webFragment = QFMainFragment2(fragment)
                windowFragment = WeakReference(webFragment)
                viewBinding.windowContainer.invisible()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.window_container, webFragment)
                    .commitAllowingStateLoss()
                WindowState.showing = true
            }

            "EVENT_JUMP_TO_RECHARGE" -> {
                // The isSecondaryPage argument tells RechargeFragment it was opened as a page of
                // its own.
                startRootFragment(RechargeFragment().apply {
                    arguments = Bundle().also {
                        it.putBoolean("isSecondaryPage", true)
                    }
                })
            }

            "EVENT_KICKEDOUT" -> {
                // Session, push, RTM, analytics, IM and SSE state are torn down before the
                // activities are finished. The login screen is started after finishAllActivities,
                // so it is not among those finished, and it receives kickout=true.
                UserSession.clearLauncherLimitRecord(false)
                UserSession.long = false
                UserSession.clear()
                RtmPushManager.release()
                EventTracker2.logout()
                AVIMManager.logout()
                PP_SseDelegate.endConnect()
                ActivityUtils.finishAllActivities()
                val intent = Intent(activity, DengluZhuceActivity::class.java)
                intent.putExtra("kickout", true)
                startActivity(intent)
            }

            "EVENT_REMOVE_WINDOW_FRAGMENT" -> {
                windowFragment?.get()?.let {
                    supportFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                }
                // Nulling the reference returns back presses to the default path. The success
                // event and the WindowState flag follow the removal.
                windowFragment = null
                EventBusHelper.post(EventMessage("EVENT_REMOVE_HUNT_WINDOW_SUCCESS"))
                WindowState.showing = false
            }

            "EVENT_CLOSE_SECURE" -> {
                // Reverses EVENT_OPEN_SECURE by clearing both the secure flag and keep-screen-on.
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            "EVENT_CLOSE_PIP" -> {
                startRootFragment(MultiCloseFragment())
            }

            "EVENT_OPEN_SECURE" -> {
                // FLAG_SECURE keeps the window out of screenshots and non-secure displays;
                // keep-screen-on is added together with it.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            "EVENT_CLOSE_GAME_DIALOG" -> {
                // Only dismisses the dialog; the instance stays for openGameDialog to reuse.
                gameDialog?.dismiss()
            }

            "EVENT_SVIP_EXPIRED" -> {
                // The refreshed personData is observed in observeViewModel, which updates the
                // stored coins.
                mViewModel.loadPersonInfo()
            }

            "EVENT_ADD_DIAMOND" -> {
                // The return leaves the whole handler. Only code 0 acts, and its inner payload is
                // cast hard to PP_AddDiamondMsg.
                val it = (event.payload as? CodedMessage) ?: return
                if (it.code == 0) {
                    val toastRunnable = DiamondToastRunnable(it.payload as PP_AddDiamondMsg, 1)
                    runOnUiThread(toastRunnable)
                    mViewModel.updatePayConfig()
                    mViewModel.launchRequest(
                        { updateLargeUserConfig() },
                        LargeUserConfigCallback,
                        LargeUserConfigEventCallback,
                        false,
                        false
                    )
                }
            }

            "EVENT_BUY_SUB" -> {
                (event.payload as? PP_AddDiamondMsg)?.let {
                    // Only runs when the payload is a PP_AddDiamondMsg. The SVIP flags, preference
                    // and events below run for any payload.
                    runOnUiThread(BuySubRunnable(1, it, it))
                    EventTracker2.trackPurchaseSuccess(
                        it, (PayInfo.productType ?: "svip"),
                        (PayInfo.payChannel ?: "Google")
                    )
                }
                UserSession.personData()?.setSVip(true)
                UserSession.personData()?.svipInfo?.setSVip(true)
                EventBusHelper.post(EventMessage("EVENT_SVIP_CHANGED"))
                // The free-message flag is stored per account, under a key prefixed with the
                // account id.
                SPUtils.getInstance("").put("${UserSession.accountId()}_free_message_send", true)
                //更新im全局变量
                EventBusHelper.post(EventMessage("EVENT_IM_SUB_SVIP_FREE_MESSAGE"))
                val successSVipToastRunnable = ViewActionRunnable(this, 2)
                runOnUiThread(successSVipToastRunnable)
                mViewModel.loadPersonInfo()
            }

            "EVENT_UPDATE_PAY_CONFIG" -> {
                mViewModel.updatePayConfig()
            }

            "EVENT_USER_DATA_UPDATED" -> {
                loadRootPersonData()
            }

            "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                // The global config is fetched again only when a config is present and
                // webPayCondition is false. Pay config and large-user config are refreshed in
                // every case.
                UserSession.getGlobalConfig()?.run {
                    if (!webPayCondition) {
                        mViewModel.launchRequest({ PP_NetManager.getApi().getGlobalConfig() }, GlobalConfigUpdater)
                    }
                }
                mViewModel.updatePayConfig()
                mViewModel.launchRequest(
                    { updateLargeUserConfig() },
                    LargeUserConfigCallback,
                    LargeUserConfigEventCallback,
                    false,
                    false
                )
            }

            "EVENT_CLOSE_HUNTING" -> {
                // Removes the fragment if it is still alive, then clears the reference so later
                // hunts are accepted again.
                huntingFragment?.get()?.let {
                    supportFragmentManager.beginTransaction()
                        .remove(it)
                        .commitAllowingStateLoss()
                }
                huntingFragment = null
            }

            "EVENT_OPEN_GAME_DIALOG" -> {
                openGameDialog()
            }

            "EVENT_RECEIVE_HUNT" -> {
                // The payload must be a CodedMessage that wraps ReceiveHuntData; otherwise the
                // event is ignored and nothing is sent to the server.
                val receiveHunt = ((event.payload as? CodedMessage)?.payload as? ReceiveHuntData) ?: return
                // A missing "af_status" reads as "Organic", and those users have every hunt
                // refused through the server.
                val status = SPUtils.getInstance("").getString("af_status", "Organic")
                if (status == "Organic") {
                    refuseHunting(receiveHunt.roomId)
                    return
                }
                // pop() removes the top fragment of the stack; it is called whenever a
                // DLHuntEndFragment exists.
                if (findFragment(DLHuntEndFragment::class.java) != null) {
                    pop()
                }
                // The hunt is accepted only when this activity is on top and the app is in the
                // foreground. Otherwise it is refused at the else branch below.
                if (ActivityUtils.getTopActivity() is QFMainActivity
                    && AppUtils.isAppForeground()
                ) {
                    if (findFragment(AnchorDetailsFragment::class.java) != null) {
                        refuseHunting(receiveHunt.roomId)
                        return
                    } else {
                        val callBean = PP_CallBean().apply {
                            anchorId = receiveHunt.anchorId
                            roomId = receiveHunt.roomId
                            anchorName = receiveHunt.anchorName
                            // For example, isUserHunting true gives from = "match_hunting", and
                            // false gives "hunting".
                            from = if (receiveHunt.isUserHunting) "match_hunting" else "hunting"
                            avatar = receiveHunt.anchorAvatar ?: ""
                            age = receiveHunt.anchorAge
                            anchorGender = receiveHunt.anchorGender ?: ""
                            anchorPrice = receiveHunt.anchorPrice
                            anchorCountryCode = receiveHunt.anchorCountryCode
                            anchorCountryFlagUrl = receiveHunt.anchorCountryFlagUrl
                            anchorCountryName = receiveHunt.anchorCountryName
                            userCountryCode = receiveHunt.userCountryCode
                            userCountryName = receiveHunt.userCountryName
                            isUserHunting = receiveHunt.isUserHunting
                            anchorCorver = receiveHunt.anchorCorver ?: ""
                        }
                        // In both branches, an existing DLFragment or huntingFragment makes the
                        // handler return silently, without refusing on the server. The two
                        // branches differ only in the log line.
                        if (windowFragment == null) {
                            if (findFragment(DLFragment::class.java) != null || huntingFragment != null) {
                                return
                            }
                            EventTracker2.trackMatchHunting(
                                "receive_hunting",
                                callBean.anchorCountryName ?: "",
                                callBean.userCountryName ?: "",
                                callBean.isUserHunting
                            )
                            Logger.log("GSContainerActivity", "關閉新建sse！！! +${Gson().toJson(callBean)}")
                            // Other dialogs are closed and the current room is minimised before
                            // the call fragment is posted. Posting to the container runs it on a
                            // later turn of the main loop.
                            TopApplication.AppUtils.dismissAllDialogs()
                            MinimizeController.show(this@QFMainActivity)
                            val fragment = DLFragment.CallFragmentFactory.create(callBean)
                            viewBinding.windowHuntingContainer.post(
                                WindowHuntingRunnable(this, fragment, 1)
                            )
                            // Tells other listeners to stop audio now that a call is opening.
                            EventBusHelper.post(EventMessage("EVENT_STOP_AUDIO_PLAY"))
                        } else {
                            if (findFragment(DLFragment::class.java) != null || huntingFragment != null) {
                                return
                            }
                            EventTracker2.trackMatchHunting(
                                "receive_hunting",
                                callBean.anchorCountryName ?: "",
                                callBean.userCountryName ?: "",
                                callBean.isUserHunting
                            )
                            TopApplication.AppUtils.dismissAllDialogs()
                            MinimizeController.show(this@QFMainActivity)
                            val fragment = DLFragment.CallFragmentFactory.create(callBean)
                            viewBinding.windowHuntingContainer.post(
                                WindowHuntingRunnable(this, fragment, 1)
                            )
                            EventBusHelper.post(EventMessage("EVENT_STOP_AUDIO_PLAY"))
                        }
                    }
                } else {
                    refuseHunting(receiveHunt.roomId)
                }
            }

            "EVENT_CHECK_AND_EXIT_PIP" -> {
            }

            "EVENT_Follow_CHANGE" -> {
                (event.payload as? FollowChange)?.let { FollowUserCase.handleCallEvent(it) }
            }

            "EVENT_FULL_SCREEN_VIDEO_PLAY" -> {
                // Mutes remote audio on both RTC engines; EVENT_FULL_SCREEN_VIDEO_QUIT undoes it.
                RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(true)
                DefaultRtcHandler.engine?.muteAllRemoteAudioStreams(true)
            }

            "EVENT_FULL_SCREEN_VIDEO_QUIT" -> {
                RtcVideoDelegate.engine?.muteAllRemoteAudioStreams(false)
                DefaultRtcHandler.engine?.muteAllRemoteAudioStreams(false)
            }

            "EVENT_STAR_EVALUATE" -> {
                // The old dialog is dismissed before a new one is built, so at most one star
                // dialog is shown. The text the user enters is sent through doStar, and errors are
                // toasted.
                starDialog?.dismiss()
                starDialog = StarDialog(this) {
                    mViewModel.launchRequest({ PP_NetManager.getApi().doStar(content = it) }, { _ -> }, showErrorToast = true)
                }
                starDialog?.show()
            }

            "EVENT_TRY_OPEN_LIME" -> {
                // The moment dialog is dismissed first; LiMe is opened only for a
                // LiMeMultiPlayerData payload.
                EventBusHelper.post(EventMessage("EVENT_DISMISS_MOMENT_DIALOG", null))
                (event.payload as? LiMeMultiPlayerData)?.let {
                    LiMeDelegate.openLiMe(it)
                }
            }
        }
    }

    private var starDialog: StarDialog? = null

    /**
     * Routes notification extras by notifyType. Missing extras default to empty strings, 0 or -1,
     * so an intent with no notifyType opens a chat with empty ids. Types other than 0, 1, 3 and 4
     * do nothing, and any exception is only printed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return
        try {
            val notifyType = intent.getIntExtra("notifyType", 0)
            val otherDisPlayID = intent.getStringExtra("otherDisPlayID") ?: ""
            val otherID = intent.getIntExtra("otherID", 0)
            val avatar = intent.getStringExtra("avatar") ?: ""
            val nickName = intent.getStringExtra("nickName") ?: ""
            val isOfficial = intent.getBooleanExtra("isOfficial", false)
            // The "roomId" extra is read into anchorId and passed as the last argument to
            // openVideoRoom.
            val anchorId = intent.getIntExtra("roomId", -1)
            when (notifyType) {
                0 -> {
                    openChatFragment(
                        this, otherDisPlayID, otherID, nickName, avatar, isOfficial
                    )
                }
                1 -> {
                    openVideoRoom(this, otherID, avatar, otherDisPlayID, anchorId)
                }
                3 -> {
                    openAgoraRoom(this, otherID)
                }
                4 -> {
                    // The current room is minimized before the moment opens.
                    MessageBridge.triggerMinimize()
                    openMomentDetails(this, otherID)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the web game dialog is dismissed, the "game_inside" status dialog is built once and
     * then shown through the LiMe dialog manager. A position change opens the person detail with
     * only accountId filled in.
     */
    private val gameDialogListener = object : LiMeWebDialog.WebCallback {
        override fun onDismissed() {
            if (gameInsideDialog == null) {
                gameInsideDialog = DialogArgs.buildStatusDialog(activity, "game_inside")
            }
            LiMeDelegate.getDialogManager().showDialog(gameInsideDialog?.getDialog(), true)
            gameInsideDialog?.showStatus()
        }

        override fun onPositionChanged(userid: Int, position: Int) {
            LiMeDelegate.jumpPersonDetail(PP_PersonData().apply { accountId = userid }, position)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    override fun initView() {
        // Registration comes before SSE and IM start, so events they post from then on reach
        // onMessageEvent.
        EventBusHelper.register(this)
        PP_SseDelegate.start()
        AVIMManager.login()
        lifecycle.addObserver(GPayManager.getManager())

        lifecycle.addObserver(ListenerLifecycleObserver(BillingEventListener(this)))
        // After a recreation the fragment manager restores QFMainFragment; this check keeps a
        // second copy from being loaded.
        if (findFragment(QFMainFragment::class.java) == null) {
            loadRootFragment(R.id.root_vp, QFMainFragment())
        }
        val rootView = viewBinding.aRoot
        // The listener removes itself on its first call, so the root size is stored in
        // AccountManager once, after the first layout.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                AccountManager.screenHeight = viewBinding.aRoot.height
                AccountManager.screenWidth = viewBinding.aRoot.width
            }
        })
        EventTracker.logEvent2("open_main")

        // Below Android 12 the alarm config is fetched through AlarmScheduler. From Android 12 on,
        // a one-time job is scheduled for the next 22:00:00 local time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            AlarmScheduler(this).fetchAlarmConfig()
        } else {
            AlarmSettings().also {
                val calendar = Calendar.getInstance()
                val currentTimeMillis = Calendar.getInstance()
                currentTimeMillis.set(Calendar.HOUR_OF_DAY, 22)
                currentTimeMillis.set(Calendar.MINUTE, 0)
                currentTimeMillis.set(Calendar.SECOND, 0)

                // For example, at 23:30 today's 22:00 is already past, so 24 hours are added and
                // the delay is 22.5 hours; at 21:00 the delay is 1 hour.
                if (currentTimeMillis.before(calendar)) {
                    currentTimeMillis.add(Calendar.HOUR_OF_DAY, 24)
                }

                val delayInMillis = currentTimeMillis.timeInMillis - calendar.timeInMillis
                val workRequest =
                    OneTimeWorkRequest.Builder(PP_TimingWorker::class.java).setInitialDelay(
                        delayInMillis,
                        TimeUnit.MILLISECONDS
                    )
                        .build()

                // REPLACE under a fixed name means each initView call supersedes any pending job,
                // so at most one is queued.
                WorkManager.getInstance(this)
                    .enqueueUniqueWork(
                        "PP_TimingWorker",
                        ExistingWorkPolicy.REPLACE,
                        Collections.singletonList(workRequest)
                    )
                try {
                    // The GET runs asynchronously, and its response goes to AlarmPushCallback
                    // together with this AlarmSettings. The try only covers failures raised while
                    // the call is built and enqueued.
                    OkHttpClient().newCall(Request.Builder().apply {
                        url(NetProperty.alarm_url)
                        method("GET", null)
                    }.build()).enqueue(AlarmPushCallback(it))
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
        }
        // Clears every notification this app is currently showing once the main screen opens.
        NotificationManagerCompat.from(Utils.getApp()).cancelAll()
        // Reading lazyHelper.value creates the HttpRequestDelegate on first access.
        lazyHelper.value.request(HuangListRequest(2, null), HuangListSuccess)
        UserSession.personData()?.svipInfo?.let {
            // An SVIP expiry reminder takes priority over the daily coin dialog; at most one of
            // the two is shown.
            if (it.shouldRemindSVipExpired) {
                HYExpiredDialog(this).show()
            } else if (it.isDailyRewardGained()) {
                HYReceiveCoinDialog(this).show()
            }
        }
        // On error the list is set to empty, so the observer still runs and rewrites the stored
        // blacklist unchanged.
        mViewModel.launchRequest(
            { PP_NetManager.getApi().getHMDList() },
            { list -> mViewModel.hmdDataList.setValue(list) },
            { _ -> mViewModel.hmdDataList.setValue(emptyList()) },
            false,
            false
        )
        loadRootPersonData()
        // A positive newbieReward shows the coin dialog in place of loadConfig, so the version
        // check is not started from here in that case.
        if ((UserSession.personData()?.newbieReward ?: 0) > 0) {
            CountrySendCoinDialog(this, MainActivityAction(this)).show()
            EventTracker2.trackEvent("view_freecoins_popup", null as JSONObject?)
        } else {
            loadConfig()
        }
        // Fires once, when the key is absent and more than 86,400,000 ms have passed since
        // install_time. A missing install_time reads as -1, which makes the difference large
        // enough to fire.
        if (!SPUtils.getInstance("").contains("loginOneDatAfter") && System.currentTimeMillis() - SPUtils.getInstance("").getLong("install_time", -1) > 60 * 60 * 24 * 1000) {
            SPUtils.getInstance("").put("loginOneDatAfter", System.currentTimeMillis())
            EventTracker.logEvent2("Login again on the Second Day after Download")
        }
        EventTracker2.trackEvent("login_success", null as JSONObject?)
        if (SPUtils.getInstance("YHManager").getBoolean("isTryLogin")) EventTracker2.trackEvent("enter_by_tourist", null as JSONObject?)

        // Runs only when an RTM config exists. The listener is added only if it is not already
        // present, login happens only when not yet logged in, and the channel name is set before
        // joining.
        UserSession.getGlobalConfig()?.rtmConfig?.let {
            RtmPushManager.scope = lifecycleScope
            RtmPushManager.client = RtmManager.getOrCreateClient()
            val listener = RtmPushManager.listener
            val listeners = RtmManager.listeners
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
            if (!UserSession.rtmLoggedIn) {
                RtmPushManager.client?.login(null, UserSession.accountId().toString(), LoginCallback2())
            }
            RtmPushManager.channelName = it.sseChannel
            RtmPushManager.joinChannel()
        }
        UserSession.getGlobalConfig()?.usedEquipmentList?.run {
            forEach {
                // Only non-empty equipment URLs are downloaded.
                if (it.equipmentUrl.isNotEmpty()) {
                    FileDownloadManager.downloadWithUrlPath(it.equipmentUrl, false)
                }
            }
        }
        val floatingView = View.inflate(TopApplication.instance, R.layout.floating_game, null)
        val borderMargin = FxBorderMargin()
        val scopeType = FxScopeType.APP
        val installClasses = ArrayList<Class<*>>()
        val exceptClasses = ArrayList<Class<*>>()
        val application = applicationContext as Application
        // The floating game button is installed for the whole app, except on these four
        // activities.
        exceptClasses.addAll(
            arrayOf(
                QidongActivity::class.java,
                DLActivity::class.java,
                DengluZhuceActivity::class.java,
                PermissionsActivity::class.java
            )
        )
        // Offsets are computed from dp: 300 dp upward on Y, a 50 dp bottom border margin and a 12
        // dp edge offset.
        val offsetY = -SizeUtils.dp2px(300F).toFloat()
        borderMargin.b = Math.abs(SizeUtils.dp2px(50F).toFloat())
        val edgeOffset = Math.abs(SizeUtils.dp2px(12F).toFloat())
        val fxStateListener = object : IFxViewLifecycle {
            override fun attach(view: View) {
                // These click listeners are bound each time FloatingX attaches the view.
                view.findViewById<View>(R.id.fg_view).setOnClickListener(FloatingGameClickListener())
                view.findViewById<View>(R.id.fg_iv).setOnClickListener(ActionClickListener5(this@QFMainActivity, 3))
            }
        }
        val floatingHelper = FxAppHelper.builder()
            .setContext(application)
            .addInstallBlackClass(exceptClasses)
            .addInstallWhiteClass(installClasses)
            .setScopeType(scopeType)
            .setLayoutView(floatingView)
            .setGravity(FxGravity.RIGHT_OR_BOTTOM)
            .setDisplayMode(FxDisplayMode.Normal)
            .setOffsetXY(0.0F, offsetY)
            .setEdgeOffset(edgeOffset)
            .setBorderMargin(borderMargin)
            .setAdsorbDirection(FxAdsorbDirection.RIGHT)
            .setEnableEdgeAdsorption(true)
            .setEnableAnimation(true)
            .setEnableLog(false)
            .setViewLifecycle(fxStateListener)
            .build()
        FloatingX.install(floatingHelper)
        val watcher = ScreenWatcher(this)
        screenWatcher = watcher
        watcher.returnListener = HomeReturnListener()
        // Both the return listener and the receiver must be set before the registration below,
        // which does nothing if receiver is null.
        watcher.receiver = watcher.ScreenReceiver()
        screenWatcher?.let { current ->
            current.receiver?.let { receiver ->
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ReceiverCompat.register(current.context, receiver, current.filter)
                    } else {
                        current.context.registerReceiver(receiver, current.filter)
                    }
                } catch (e: Exception) {
                    // a failed receiver registration is ignored
                }
            }
        }
        // Initialisation comes before setting the app id and prompting. A device state or user id
        // that is not available yet is stored and uploaded as an empty string.
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.promptForPushNotifications(false, null)
        OneSignal.clearOneSignalNotifications()
        UserSession.pushUserId = OneSignal.getDeviceState()?.userId ?: ""
        UserSession.uploadPushUserId()
        // Limits view type 0 in the shared recycled pool to 10 spare views.
        RecycledPoolHolder.pool.setMaxRecycledViews(0, 10)
        WhaleInvitation.mSourceType = "return_whale_invitation"
        mViewModel.launchRequest(
            RecordDialogRequest(2, null),
            RecordDialogSuccess(mViewModel, 2),
            RecordDialogError,
            false,
            false
        )
        // A pending router intent is replayed by starting RouterActivity with its extras.
        RouterActivity.pendingIntent?.let {
            startActivity(Intent(this, RouterActivity::class.java).also { intent -> intent.putExtras(it) })
        }

    }

    /**
     * The result lands in appVersion, and its observer in observeViewModel decides between the
     * update dialog and the free hunt dialog.
     */
    fun loadConfig() {
        mViewModel.launchRequest({ PP_NetManager.getApi().getAppVersion() }, { rsp -> mViewModel.appVersion.setValue(rsp) })
    }

    /**
     * Runs on the IO dispatcher within lifecycleScope, so it is cancelled if the activity is
     * destroyed first; any failure is dropped.
     */
    fun refuseHunting(roomId: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                PP_NetManager.getApi().userRefuseHunt(roomId = roomId)
            } catch (e: Exception) {
            }
        }
    }

    fun showFreeHuntDialog() {
        // All three must hold: free hunt is enabled, at least one free hunt is left, and the
        // "canShowFreeHunt" preference (default true) allows it.
        if (UserSession.isFreeHuntOpen() && UserSession.freeHuntCount() > 0 &&
            SPUtils.getInstance("").getBoolean("canShowFreeHunt", true)
        ) {
            FreeHuntDialog(this).show()
            EventTracker2.trackEvent("view_free_match_popup", null as JSONObject?)
        }
    }

    fun openGameDialog() {
        // The floating button is hidden while the game dialog is open. The dismiss listener is set
        // again on every open, and GameState records that the dialog is showing.
        FloatingX.control().hide()
        if (gameDialog == null) {
            gameDialog = GameDialog(this, gameDialogListener, GameDialogCloseListener(this))
        }
        gameDialog?.setOnDismissListener(GameDialogDismissListener())
        gameDialog?.show()
        GameState.dialogShowing = true
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.personData.observe(this) {
            UserSession.updateCoins(it.coins)
        }
        mViewModel.appVersion.observe(this) { rsp ->
            if (rsp != null) {
                // A null or malformed appVersion JSON gives null, and then the free hunt dialog is
                // offered. A parsed version that is not newer shows nothing.
                val data = try {
                    GsonUtils.getGson().fromJson(rsp.appVersion, AppVersionData::class.java)
                } catch (e: Exception) {
                    null
                }
                if (data != null) {
                    // Versions compare numerically, part by part, so "1.10.0" counts as newer than
                    // "1.9.0".
                    if (compareVersion(data.appVerStr.orEmpty(), AppUtils.getAppVersionName()) > 0) {
                        val updateDialog = AppUpdateDialog(this, data)
                        updateDialog.show()
                        updateDialog.setOnDismissListener(ActivityDismissListener(this))
                    }
                } else {
                    showFreeHuntDialog()
                }
            }
        }
        mViewModel.hmdDataList.observe(this) {
            // The stored blacklist is merged with the new ids and written back, so ids are only
            // ever added. It lives in a preference file keyed by account id.
            val accountIdList = SPUtils.getInstance("${UserSession.accountId()}USER_REPORT").getStringSet("AccountBlackSet")
                .toMutableSet()
            it?.run {
                forEach {
                    accountIdList.add(it.objAccountId.toString())
                }
            }
            SPUtils.getInstance("${UserSession.accountId()}USER_REPORT")
                .put("AccountBlackSet", accountIdList)
        }
    }

    private val lazyHelper = lazy {
        HttpRequestDelegate(lifecycleScope)
    }

    /**
     * Pending callbacks are cleared first, so repeated calls leave at most one expiry runnable.
     * For example, leftTime 3600 seconds posts it 3,600,000 ms ahead; non-SVIP users or a left
     * time of zero or less get none.
     */
    fun loadRootPersonData() {
        handler.removeCallbacksAndMessages(null)
        if (!UserSession.isSvip()) {
            return
        }
        val leftTime = UserSession.personData()?.svipInfo?.leftTime ?: 0L
        Logger.d("SVIP Left Time = $leftTime")
        if (leftTime <= 0L) {
            return
        }
        // postAtTime works on the uptime clock, not on wall-clock time
        handler.postAtTime(SVipExpireRunnable(), SystemClock.uptimeMillis() + leftTime * 1000L)
    }

    /**
     * Each dot-separated part uses only its leading digits, and a missing or non-numeric part
     * counts as 0. For example, "1.10.0-beta" against "1.9" compares 1=1, then 10>9, and returns a
     * positive value; "1.0" against "1" returns 0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }
}
