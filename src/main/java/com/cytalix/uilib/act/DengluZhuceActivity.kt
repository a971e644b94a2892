/*
 * Entry screen that plays a bundled video behind two choices: opening DLActivity to log in, or
 * sending a trial login request through LoginRegisterViewModel, whose results reach the observers
 * registered in observeViewModel. It also listens on the EventBus for a block message, which signs
 * the user out of analytics, chat and the push connection and then shows the block dialog.
 * Registration in initView is paired with unregistration in onDestroy, so the subscriber lives
 * only as long as the activity.
 */
package com.cytalix.uilib.act

import app.analytics.EventTracker
import app.analytics.EventTracker2
import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import auth.KickoutDialogListener
import app.auth.ui.LoginResultObserver
import app.auth.ui.LoginSuccessObserver
import auth.VideoPreparedListener
import app.avim.sync.AVIMManager
import app.chat.ResultLambda
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.toplib.top.TopVMActivity
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ActivityDengluZhuceBinding
import com.cytalix.uilib.dialog.AccountBlockDialog
import com.cytalix.uilib.dialog.llDialog
import com.cytalix.uselib.bianjava.BlockAccountInfo
import com.cytalix.uselib.dialog.RemindAllDialog
import com.cytalix.uselib.net.push.PP_SseDelegate
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import logging.Logger
import app.actions.UserSession
import app.viewmodel3.LoginRegisterViewModel
import app.viewmodel3.TrialLoginRequest
import app.viewmodel3.UserActionCallback
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.bianjava.RequestRsp
import org.json.JSONObject

class DengluZhuceActivity : TopVMActivity<LoginRegisterViewModel, ActivityDengluZhuceBinding>() {

    override fun initView() {
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        EventBusHelper.register(this)
        EventTracker.logEvent2("open_dlzc")

        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }

        viewBinding.videoView.setOnPreparedListener(VideoPreparedListener())
        val uri = "android.resource://$packageName/${R.raw.papaya_video}"
        Logger.log("初始化地址--$uri")

        viewBinding.videoView.setVideoPath(uri)
        viewBinding.videoView.start()

        val intent = intent
        // The kickout notice appears only when a caller sets the boolean extra "kickout" to true;
        // a missing extra defaults to false.
        if (intent != null && intent.getBooleanExtra("kickout", false)) {
            RemindAllDialog(
                this, KickoutDialogListener(), getString( R.string.account_logged_out),
                startText = null,
                endText = getString(R.string.a_dengluzhuce2)
            ).show()
        }
    }

    /**
     * Each view listed here has a matching branch in respondOnceClick, so a view added to one must
     * be handled in the other.
     */
    override fun getClickableViews(): List<View> {
        return listOf(
            viewBinding.btnLogin,
            viewBinding.btnTry,
            viewBinding.tvTermsDesc1,
            viewBinding.tvTermsDesc2
        )
    }

    override fun respondOnceClick(view: View?) {
        when (view) {
            viewBinding.btnLogin -> {
                val intent = Intent(this, DLActivity::class.java)
                intent.putExtra("fromDLZD", true)
                startActivity(intent)
                EventTracker2.trackEvent("click_login", null as JSONObject?)
            }

            viewBinding.btnTry -> {
                val request =
                    TrialLoginRequest()
                // The lambda runs TrialLoginRequest and casts its result to
                // RequestRsp<PP_LoginRspData?>. The cast is unchecked, so a different payload type
                // would fail only where the data is used.
                viewModel.launchRequest(
                    { @Suppress("UNCHECKED_CAST") (request() as RequestRsp<PP_LoginRspData?>) },
                    ResultLambda( viewModel, 0x1),
                    UserActionCallback( viewModel, 0),
                    true,
                    true
                )
                EventTracker2.trackEvent("click_im_new", null as JSONObject?)
            }

            // Each of the two terms texts opens its own fixed page in llDialog.
            viewBinding.tvTermsDesc1 -> {
                val url = "https://app.example/post/terms"
                val dialog = llDialog(activity, url)
                dialog.show()
            }

            viewBinding.tvTermsDesc2 -> {
                val url = "https://app.example/privacy.html"
                val dialog = llDialog(activity, url)
                dialog.show()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // trialLoginResult carries the outcome of the btnTry request; loginResult is observed as
        // well, each by its own observer bound to this activity.
        viewModel.trialLoginResult.observe(this, LoginSuccessObserver(this))
        viewModel.loginResult.observe(this, LoginResultObserver(this))
    }

    override fun createViewModel(): LoginRegisterViewModel {
        val provider = ViewModelProvider(this)
        return provider[LoginRegisterViewModel::class.java]
    }

    @Subscribe
    fun onMessageEvent(event: EventMessage) {
        // Other event names are ignored. The session flags, analytics, chat and the push
        // connection are shut down before the payload is parsed, so sign-out happens even if
        // parsing fails.
        if (event.what == "EVENT_BLOCKED") {
            UserSession.setLoggedIn(false)
            UserSession.setAutoLogin(false)
            EventTracker2.logout()
            AVIMManager.logout()
            PP_SseDelegate.endConnect()
            // The payload is converted to a string and parsed as JSON. When that yields null, no
            // dialog appears and loading is not dismissed.
            val info: BlockAccountInfo? = GsonUtils.fromJson(event.payload.toString(), BlockAccountInfo::class.java)
            if (info != null) {
                dismissLoading()
                AccountBlockDialog(this, info).show()
            }
        }
    }

    override fun onDestroy() {
        // Stops the video and leaves the bus before the base class tears down.
        viewBinding.videoView.stopPlayback()
        EventBusHelper.unregister(this)
        super.onDestroy()
    }
}
