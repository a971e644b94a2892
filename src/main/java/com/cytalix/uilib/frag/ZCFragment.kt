/*
 * Drives a two-page sign-up flow in a ViewPager: the first page collects email and password, and
 * its continue button checks them and asks for a verification code; the second page takes the
 * code. Results arrive through three LiveData observers. A successful code request starts a
 * 60-second resend countdown and moves to page two. A successful registration triggers a login
 * with the stored email and password, and a successful login saves the session, closes messaging
 * connections and restarts into the main activity. Back steps from page two to page one before
 * leaving.
 */
package com.cytalix.uilib.frag

import adapter.PagePagerAdapter
import app.analytics.EventTracker
import app.analytics.EventTracker2
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.callbacks.DialogActionListener
import app.callbacks.DialogClickListener3
import app.callbacks.DismissClickListener
import app.callbacks.EmailInputWatcher
import app.callbacks.HonorMedalsClickListener
import app.callbacks.PasswordInputLambda
import app.callbacks.PasswordInputWatcher
import callbacks.SendCodeConfirmListener
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uilib.R
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uilib.databinding.FragmentSignUpBinding
import com.cytalix.uilib.databinding.ItemSignUpPageEmailBinding
import com.cytalix.uilib.databinding.ItemSignUpPageVerificationBinding
import com.cytalix.uilib.dialog.SendVerificationCodeConfirmDialog
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.net.push.PP_SseDelegate
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.ui.setDebouncedClickListener
import app.ui.setGone
import app.ui.setVisible
import app.avim.sync.AVIMManager
import jm.Tips
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import app.base.model.BaseViewModel
import app.actions.UserSession
import app.download.ToastUtil
import app.viewmodel3.LoginRegisterViewModel
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * 注册页
 */
class ZCFragment : TopPmFragment<BaseViewModel, FragmentSignUpBinding>() {
    /**
     * Highest page index reached so far; it is only reassigned when the selected position is not
     * lower, so it never decreases.
     */
    var pageStep = 0
    /**
     * Running resend countdown; non-null only while the countdown runs, and the continue button
     * checks it to refuse repeat sends.
     */
    var verificationJob: Job? = null

    var verificationBinding: ItemSignUpPageVerificationBinding? = null

    /**
     * Page roots in pager order: index 0 is the email page, index 1 the verification page.
     */
    val pageViews = ArrayList<View>()
    var pendingText = ""
    /**
     * Read by the email check, the code request and the login after registration; the watchers
     * registered in initViews are handed this fragment.
     */
    var emailAddress = ""
    var password = ""

    override fun getLayoutId(): Int {
        return R.id.ZCFragment
    }

    override fun initViews() {
        val emailBinding = ItemSignUpPageEmailBinding.inflate(LayoutInflater.from(context))
        val etEmail = emailBinding.etEmail
        etEmail.addTextChangedListener(EmailInputWatcher(emailBinding, this))
        // Arabic locales get right-to-left input and all others left-to-right; the same choice is
        // repeated for the password field below.
        if (LanguageUtils.isArabic()) {
            emailBinding.etEmail.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            emailBinding.etEmail.textDirection = View.TEXT_DIRECTION_LTR
        }

        val etPwd = emailBinding.etPwd
        etPwd.addTextChangedListener(PasswordInputWatcher(emailBinding, this))
        if (LanguageUtils.isArabic()) {
            emailBinding.etPwd.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            emailBinding.etPwd.textDirection = View.TEXT_DIRECTION_LTR
        }
        emailBinding.pageEmailClean.setOnClickListener(DismissClickListener(emailBinding, 0))
        emailBinding.pagePwdClean.setOnClickListener(HonorMedalsClickListener(emailBinding, 0))

        val tvContinueEmail = emailBinding.tvContinueEmail
        tvContinueEmail.setDebouncedClickListener {
            if (!Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$", emailAddress)) {
                ToastUtil.show(getString(R.string.incorrect_email_format))
            } else if (password.length in 6..32) {
                // 每个用户只弹一次发送验证码确认框
                val showDialogKey = "${UserSession.accountId()}_showSendVerificationCodeConfirmDialog"
                // The flag is stored per account id and defaults to true, so the first valid click
                // for an account opens the confirmation dialog instead of sending; later clicks
                // send directly unless a countdown is running, which shows the frequent-clicks
                // toast.
                if (SPUtils.getInstance("").getBoolean(showDialogKey, true)) {
                    SendVerificationCodeConfirmDialog(_mActivity, SendCodeConfirmListener(this@ZCFragment)).show()
                    // Cleared right after showing, so the dialog does not come back for this
                    // account.
                    SPUtils.getInstance("").put("${UserSession.accountId()}_showSendVerificationCodeConfirmDialog", false)
                } else if (verificationJob == null) {
                    (mViewModel as LoginRegisterViewModel).sendVerification(emailAddress)
                } else {
                    ToastUtil.show(Tips.tips_frequent_clicks)
                }
            } else {
                // Reached when the password length falls outside 6..32 inclusive, e.g. 5 or 33
                // characters.
                ToastUtil.show(getString(R.string.invalid_password_format))
            }
        }
        pageViews.add(emailBinding.root)

        val verificationBinding = ItemSignUpPageVerificationBinding.inflate(LayoutInflater.from(context))
        this.verificationBinding = verificationBinding
        this.verificationBinding?.run {
            // Code input on page two; its watcher, the continue button handler and the
            // page2Verification4 handler all receive this fragment.
            this.page2Pwd.setTextWatcher(PasswordInputLambda(verificationBinding, this@ZCFragment))
            this.tvContinuePwd.setOnClickListener(DialogClickListener3(this@ZCFragment, 0))
            this.page2Verification4.setOnClickListener(DialogActionListener(this@ZCFragment, 0))

            pageViews.add(this.root)
        }

        // Page-one entry events; step is pageStep + 1, so "1" here.
        EventTracker2.trackEvent("enter_bind_input_email", null)
        JSONObject().apply {
            put("step", (pageStep + 1).toString())
            EventTracker2.trackEvent("bind_email", this)
        }
        // 初始化 ViewPager 数据
        binding.vpSignUp.adapter = PagePagerAdapter(pageViews)
        // Keeps both pages instantiated, so neither is torn down while the other is shown.
        binding.vpSignUp.offscreenPageLimit = pageViews.size
        binding.indicator.setWidthViewPager(binding.vpSignUp)


        binding.vpSignUp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Moving from page 0 to 1 sets pageStep to 1 and logs step "2"; returning to page
                // 0 leaves pageStep at 1 and logs nothing.
                if (pageStep <= position) {
                    pageStep = position
                    JSONObject().apply {
                        put("step", (pageStep + 1).toString())
                        EventTracker2.trackEvent("bind_email", this)
                    }
                    EventTracker2.trackEvent("enter_bind_input_code", null)
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPx: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // 返回键
        binding.ivBack.setOnClickListener {
            _mActivity.onBackPressed()
        }

    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    /**
     * On page two, back moves to page one and returns true to consume the event; on page one the
     * default back handling runs.
     */
    override fun onBackPressedSupport(): Boolean {
        // 如果当前页不是第一页，返回上一页
        return if (binding.vpSignUp.currentItem > 0) {
            binding.vpSignUp.currentItem -= 1
            true
        } else {
            // 否则执行默认返回
            super.onBackPressedSupport()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel2 as LoginRegisterViewModel).registerResult.observe(this) {
            // Null values are ignored in all three observers.
            it ?: return@observe
            // On success the fragment logs in at once with the email and password fields entered
            // earlier.
            if (it.success) {
                EventTracker.logEvent2("Registration Complete")
                ToastUtil.show(getString(R.string.bind_email_success))
                (viewModel2 as LoginRegisterViewModel).login(emailAddress, password)
                EventTracker2.trackEvent("bind_email_success", null)
            } else if (it.errorCode == -97) {
                // Error code -97 only reveals page2Verification6; any other failure toasts the
                // server message, or Tips.e_internet when the message is null.
                this.verificationBinding?.page2Verification6?.setVisible()
            } else {
                it.message?.let { message -> ToastUtil.show(message) } ?: ToastUtil.show(Tips.e_internet)
            }
        }
        (viewModel2 as LoginRegisterViewModel).loginResult.observe(this) {
            it ?: return@observe
            if (it.success) {
                val data = it.data ?: return@observe
                val user = data.user
                if (user != null) {
                    // Copies the email and the entered password into the user as its login
                    // credentials before the session is saved.
                    user.loginAccount = user.email
                    user.loginPassword = password
                }
                UserSession.saveSession(data, false)
                // Ends the messaging and SSE connections, finishes every activity and stops the
                // countdown before starting the main activity, so the new activity is started
                // after the old ones are finished; then it posts a home-tab change with index 4.
                AVIMManager.logout()
                PP_SseDelegate.endConnect()
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
                verificationJob?.cancel()
                startActivity(Intent(_mActivity, QFMainActivity::class.java))
                EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", 4))
            }
        }
        (viewModel2 as LoginRegisterViewModel).verificationResult.observe(this) {
            it ?: return@observe
            if (it.success) {
                this.verificationBinding?.page2Verification5?.setVisible()
                // The countdown loop runs i from 60 down to 0, 61 steps a second apart. At 0 it
                // re-enables page2Verification4, hides the label, then cancels and clears the job
                // so the next continue click can send again.
                this.verificationBinding?.page2Verification5?.text = "(60)"
                this.verificationBinding?.page2Verification4?.isEnabled = false
                verificationJob = lifecycleScope.launch {
                    for (i in 60 downTo 0) {
                        verificationBinding?.page2Verification5?.text = "(${i})"
                        if (i <= 0) {
                            verificationBinding?.page2Verification4?.isEnabled = true
                            verificationBinding?.page2Verification5?.setGone()
                            verificationJob?.cancel()
                            verificationJob = null
                        }
                        // At i = 0 the job has just cancelled itself, so this delay throws the
                        // cancellation and the coroutine ends without a further wait.
                        delay(1000)
                    }
                }
                // Clears previously entered code digits and redraws. The continue button is then
                // disabled and the pager moves to page two with animation.
                this.verificationBinding?.page2Pwd?.apply {
                    pswCodes.clear()
                    invalidate()
                }
                this.verificationBinding?.page2Verification6?.setGone()
                this.verificationBinding?.tvContinuePwd?.isEnabled = false
                binding.vpSignUp.setCurrentItem(1, true)
            } else {
                // Error code -167 shows the email-exists tip; other failures toast the message or
                // fall back to Tips.e_internet.
                if (it.errorCode == -167) {
                    ToastUtil.show(Tips.tips_email_exists)
                } else {
                    it.message?.let { message -> ToastUtil.show(message) } ?: ToastUtil.show(Tips.e_internet)
                }
            }
        }
    }

    companion object {
        /** The verification page's resend button: sends a new code to the entered email. */
        fun handleClick(fragment: ZCFragment) {
            (fragment.mViewModel as LoginRegisterViewModel).sendVerification(fragment.emailAddress)
        }

        /** Back arrow: the host activity's back, which steps back a page first (onBackPressedSupport). */
        fun goBack(fragment: ZCFragment) {
            fragment._mActivity.onBackPressed()
        }
    }

    /**
     * Creates a fragment-scoped LoginRegisterViewModel, the type every cast in this class expects.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[LoginRegisterViewModel::class.java]
    }

}
