/*
 * Handles password recovery on two ViewPager pages: page 0 takes an email and a verification code,
 * and page 1 takes the new password. Text watchers and click listeners are given this activity and
 * their page binding. Request outcomes arrive through three ViewModel LiveData observed here: one
 * starts the resend countdown, one moves to page 1, and one finishes the activity after a
 * successful reset. Back steps from page 1 to page 0 before it leaves the screen.
 */
package com.cytalix.uilib.act

import com.blankj.utilcode.util.SPUtils
import adapter.PagePagerAdapter
import app.analytics.EventTracker2
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.auth.ui.CodeInputWatcher
import app.auth.ui.ConfirmPasswordWatcher
import app.auth.ui.ForgotEmailWatcher
import app.auth.ui.ForgotPwdClickListener
import app.auth.ui.NewPasswordWatcher
import app.auth.ui.ResendCountdownJob
import app.auth.ui.SendCodeClickListener
import app.callbacks.ActionClickListener6
import com.cytalix.toplib.top.TopVMActivity
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ActivityForgotPwdBinding
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uilib.databinding.ViewForgotPwdBinding
import jm.Tips
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.language.LanguageUtils
import app.danmu.listener.ActionClickListener
import app.ui.setVisible
import app.download.ToastUtil
import app.viewmodel3.LoginRegisterViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 忘记密码 — 2 页结构（验证邮箱+重置密码）
 *
 * page 0（验证邮箱）→ page 1（重置密码）
 */
class ForgotPwdActivity : TopVMActivity<LoginRegisterViewModel, ActivityForgotPwdBinding>() {

    // ===== View 状态管理 =====
    var timerJob: Job? = null
    /**
     * Pages in ViewPager position order: index 0 is the code page and index 1 the password page.
     * goToPage and onBackPressed rely on these indices.
     */
    val pageViews = ArrayList<View>()
    /**
     * Kept so the result observers can update the send button and error group on page 0 after
     * initView has returned.
     */
    var codeBinding: ViewForgotCodeBinding? = null
    var emailValid = false
    var codeValid = false

    var pendingEmail = ""
    var resetPending = false
    var codeSent = false

    override fun createViewModel(): LoginRegisterViewModel {
        val provider = ViewModelProvider(this)
        return provider[LoginRegisterViewModel::class.java]
    }

    override fun initView() {
        // Page 0: 验证邮箱
        val codeInflater = ViewForgotCodeBinding.inflate(LayoutInflater.from(this))
        // The code field starts unselected and the send button starts disabled, before any watcher
        // is attached.
        codeInflater.vfcEtCode.isSelected = false
        codeInflater.vfcTvSend.isEnabled = false
        codeInflater.vfcEtEmail.addTextChangedListener(ForgotEmailWatcher(this, codeInflater))
        codeInflater.vfcEtCode.addTextChangedListener(CodeInputWatcher(this, codeInflater))
        codeInflater.vfcTvSend.setOnClickListener(ActionClickListener(this, codeInflater, 0x2))
        codeInflater.vfcTvDone.setOnClickListener(SendCodeClickListener(0, this, codeInflater))
        codeBinding = codeInflater
        // The order of the add calls sets the pager positions, so this root becomes page 0.
        pageViews.add(codeInflater.root)

        // Page 1: 重置密码
        val pwdBinding = ViewForgotPwdBinding.inflate(LayoutInflater.from(this))
        pwdBinding.vfpEtOld.addTextChangedListener(NewPasswordWatcher(this, pwdBinding))
        pwdBinding.vfpEtNew.addTextChangedListener(ConfirmPasswordWatcher(this, pwdBinding))
        pwdBinding.vfpTvDone.setOnClickListener(ForgotPwdClickListener(0, pwdBinding, this))
        pageViews.add(pwdBinding.root)

        // ViewPager
        val vb = viewBinding
        vb.ivBack.setOnClickListener(ActionClickListener6(this, 0x1))
        vb.afpVp.adapter = PagePagerAdapter(pageViews)
    }

    override fun onBackPressed() {
        val vb = viewBinding
        val currentItem = vb.afpVp.currentItem
        // On page 1, back returns to page 0 through goToPage, which also restores the title. Only
        // on page 0 does the activity close.
        if (currentItem != 0) {
            goToPage(currentItem - 1)
        } else {
            super.onBackPressed()
        }
    }

    fun goToPage(page: Int) {
        val vb = viewBinding
        // Scrolls with animation, then sets the title. A page other than 0 or 1 moves the pager
        // but keeps the old title.
        vb.afpVp.setCurrentItem(page, true)
        when (page) {
            0 -> {
                vb.afpTitle.text = getString(R.string.f_change_forgot_title)
                // Entering page 0 records an analytics event, so returning from page 1 records it
                // again.
                EventTracker2.trackParameterEvent("enter_password_verify_page", "login", "from")
            }
            1 -> {
                vb.afpTitle.text = getString(R.string.f_change_reset_title)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val vm = viewModel

        vm.bindResult.observe(this) { data ->
            if (data?.success == true) {
                // The count starts at 60 and is held in an IntRef, so ResendCountdownJob receives
                // the same mutable holder. The label set below shows the same 60.
                val totalSeconds = Ref.IntRef()
                totalSeconds.element = 60
                val textView = codeBinding?.vfcTvSend
                textView?.run {
                    // Disabled and selected while counting, so taps on the button do nothing until
                    // it is re-enabled.
                    isEnabled = false
                    isSelected = true
                }
                codeBinding?.vfcTvSend?.run {
                    // Resolve the UI language once: saved choice, or the system language when set to "auto"
                    val languages = LanguageUtils.supportedLanguages
                    // The language is resolved only while the cache is blank. Example: a saved
                    // value of "auto" with a system language equal to languages[2] caches
                    // languages[2]. A system language matching neither [1] nor [2] falls back to
                    // languages[0].
                    if (LanguageUtils.cachedLanguage.isBlank()) {
                        val customLanguage = SPUtils.getInstance("").getString("customLanguage")
                        LanguageUtils.cachedLanguage = if (customLanguage == "auto") {
                            val systemLanguage = com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().language
                            if (systemLanguage == languages[1]) {
                                languages[1]
                            } else if (systemLanguage == languages[2]) {
                                languages[2]
                            } else {
                                languages[0]
                            }
                        } else {
                            // Any saved value other than "auto" is used as it stands; the !!
                            // throws if the preference read returns null.
                            customLanguage!!
                        }
                    }
                    val currentLanguage = LanguageUtils.cachedLanguage
                    // The label compares the cached language with languages[1] and [2]. Any other
                    // value, including a saved language outside the list, gets the English text.
                    text = if (currentLanguage == languages[1]) {
                        "إعادة الارسال(60)"
                    } else if (currentLanguage == languages[2]) {
                        "Yeniden gönder (60)"
                    } else {
                        "Resend(60)"
                    }
                }
                // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
                // destroyed; its Job is kept in timerJob.
                timerJob = lifecycleScope.launch { ResendCountdownJob(totalSeconds, this@ForgotPwdActivity) }
            } else {
                // A null result has no error code, so it falls through to the generic network
                // message, as does any code other than -31.
                if (data?.errorCode == -31) {
                    ToastUtil.show("This account does not exist.")
                } else {
                    ToastUtil.show(Tips.e_internet)
                }
            }
        }

        // Success here is the only place this class calls goToPage(1).
        vm.unbindResult.observe(this) { verifyResult ->
            if (verifyResult?.success == true) {
                goToPage(1)
            } else {
                if (verifyResult?.errorCode == -97) {
                    // Error code -97 also reveals the error group on page 0. Every other failure
                    // shows only the network message.
                    codeBinding?.vfcGroupError?.setVisible()
                    ToastUtil.show(getString(R.string.uilib_signup7))
                } else {
                    ToastUtil.show(Tips.e_internet)
                }
            }
        }

        vm.passwordResetResult.observe(this) { resetResult ->
            if (resetResult?.success == true) {
                ToastUtil.show(getString(R.string.uilib_success))
                EventTracker2.trackParameterEvent("reset_password_success", "reset", "type")
                finish()
            } else {
                // Error code -172 shows f_change_old_pwd_error; success closes the screen after
                // the toast and the tracking event.
                if (resetResult?.errorCode == -172) {
                    ToastUtil.show(getString(R.string.f_change_old_pwd_error))
                } else {
                    ToastUtil.show(Tips.e_internet)
                }
            }
        }
    }
}
