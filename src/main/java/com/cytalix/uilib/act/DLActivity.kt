/*
 * Drives a two-page sign-in flow: an email page and a password page shown in a pager, with text
 * watchers and click listeners that receive this activity. Both fields are filled in from saved
 * preferences, back steps to the previous page before leaving, and login results go to an observer
 * on the view model. While alive, the activity is on the event bus, and an EVENT_BLOCKED message
 * ends the session and shows a block dialog.
 */
package com.cytalix.uilib.act

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import adapter.PagePagerAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth.ui.EmailInputWatcher
import app.auth.ui.PasswordInputWatcher
import app.listeners.StrangersClickListener
import com.cytalix.toplib.top.TopVMActivity
import com.cytalix.uilib.databinding.ActivityDlBinding
import com.cytalix.uilib.databinding.ItemSignInPageEmailBinding
import com.cytalix.uilib.databinding.ItemSignInPagePwdBinding
import com.cytalix.uilib.dialog.AccountBlockDialog
import com.cytalix.uselib.bianjava.BlockAccountInfo
import com.cytalix.uselib.net.push.PP_SseDelegate
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import app.avim.sync.AVIMManager
import app.callbacks.HmdOrVideoOrLoginObserver
import app.actions.UserSession
import signin.ContinueClickListener
import app.signin.SignInClickListener
import app.analytics.EventTracker2
import app.viewmodel3.LoginRegisterViewModel

class DLActivity : TopVMActivity<LoginRegisterViewModel, ActivityDlBinding>() {

    /**
     * Page order matters: index 0 is email and 1 is password, and both the pager and the back
     * handling rely on it.
     */
    val signInPages = ArrayList<View>()
    var email = ""
    var password = ""

    override fun onBackPressedSupport() {
        if (viewBinding.vpSignIn.currentItem > 0) {
            // Moves one page back, for example from password (1) to email (0); back leaves the
            // activity only from page 0.
            viewBinding.vpSignIn.currentItem = viewBinding.vpSignIn.currentItem - 1
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.loginResult.observe(this, HmdOrVideoOrLoginObserver(this, 2))
    }

    override fun createViewModel(): LoginRegisterViewModel {
        return ViewModelProvider(this).get(LoginRegisterViewModel::class.java)
    }

    override fun initView() {
        // This is paired with the unregister in onDestroy.
        EventBusHelper.register(this)
        val pageEmail = ItemSignInPageEmailBinding.inflate(LayoutInflater.from(this))
        pageEmail.etEmail.addTextChangedListener(EmailInputWatcher(this,pageEmail))
        // A missing key leaves the field empty.
        val varEmail: String = SPUtils.getInstance("").getString("login_email", "")
        pageEmail.etEmail.setText(varEmail)
        pageEmail.tvContinue.setOnClickListener(ContinueClickListener(this, 2))
        pageEmail.tvForget.setOnClickListener(StrangersClickListener(this, 1))
        signInPages.add(pageEmail.root)

        val pagePwd = ItemSignInPagePwdBinding.inflate(LayoutInflater.from(this))
        pagePwd.etPwd.addTextChangedListener(PasswordInputWatcher(this,pagePwd))
        // The password is read from the same preferences file as the email.
        val varPd: String = SPUtils.getInstance("").getString("login_pwd", "")
        pagePwd.etPwd.setText(varPd)
        pagePwd.tvSignIn.setOnClickListener(SignInClickListener(this, 1))
        signInPages.add(pagePwd.root)

        viewBinding.vpSignIn.adapter = PagePagerAdapter(signInPages)
        // With the limit equal to the page count, both pages stay created while paging, so their
        // text and listeners are kept.
        viewBinding.vpSignIn.offscreenPageLimit = signInPages.size
        viewBinding.indicator.setWidthViewPager(viewBinding.vpSignIn)
    }

    override fun getClickableViews(): List<View> {
        return listOf(viewBinding.ivBack)
    }

    override fun respondOnceClick(v: View?) {
        when (v) {
            viewBinding.ivBack -> onBackPressed()
        }
    }

    companion object {
        const val StartPage = 0
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops bus events from arriving while the activity
        // is torn down.
        EventBusHelper.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onMessageEvent(event: EventMessage){
        when(event.what){
            "EVENT_BLOCKED"->{
                // Clears the logged-in and remember-login flags, logs out of EventTracker2 and
                // AVIMManager, and ends the PP_SseDelegate connection, all before parsing the
                // payload, so the session ends even if the payload does not parse.
                UserSession.setLoggedIn(false)
                UserSession.setRememberLogin(false)
                EventTracker2.logout()
                AVIMManager.logout()
                PP_SseDelegate.endConnect()
                val blockAccountInfo: BlockAccountInfo? = GsonUtils.fromJson(
                    event.payload.toString(), BlockAccountInfo::class.java
                )
                // Loading is dismissed and the dialog is shown only when the payload, turned into
                // a string, parses as BlockAccountInfo.
                if (blockAccountInfo!=null){
                    dismissLoading()
                    AccountBlockDialog(this,blockAccountInfo).show()
                }
            }
        }
    }
}
