/*
 * Runs a three-page password flow inside a pager: change the password with the old and new one,
 * request and verify an emailed code, then set a new password. initViews inflates each page and
 * wires it to text watchers and click listeners that receive this fragment and may use its public
 * members. Results come back through four view-model live data streams handled in
 * observeViewModel. Both successful paths post EVENT_CHANGE_PWD, and the subscriber below pops the
 * fragment when that event arrives. Back presses step the pager back one page at a time until the
 * first page.
 */
package com.cytalix.uilib.frag

import account.AccountManager
import adapter.PagePagerAdapter
import app.analytics.EventTracker2
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionClickListener2
import app.callbacks.EmailTextWatcher
import app.callbacks.ForgotCodeClickListener
import app.callbacks.ForgotCodeTextWatcher
import app.callbacks.ForgotPasswordClickListener
import app.callbacks.ForgotPwdTextWatcher
import app.callbacks.FragmentClickListener
import app.callbacks.PasswordTextWatcher
import app.callbacks.PasswordTextWatcher2
import app.callbacks.PasswordTextWatcher3
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentChangePwdBinding
import com.cytalix.uilib.databinding.ViewChangePwdBinding
import com.cytalix.uilib.databinding.ViewForgotCodeBinding
import com.cytalix.uilib.databinding.ViewForgotPwdBinding
import event.bus.EventBusHelper
import event.bus.EventMessage
import jm.Tips
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import listeners.BackClickListener
import app.listeners.ServiceClickListener
import app.actions.UserSession
import app.download.ToastUtil
import app.ui.setVisible
import app.viewmodel3.AccountViewModel

class ChangePasswordFragment : TopVMFragment<AccountViewModel, FragmentChangePwdBinding>() {

    // Input states of the three pages, maintained by their text watchers
    var changeOldValid = false
    var changeNewValid = false
    var emailValid = false
    var codeValid = false
    var resetOldValid = false
    var resetNewValid = false

    /**
     * Page views in pager order: 0 is change, 1 is forgotten code, 2 is reset. showPage and
     * onBackPressedSupport rely on this order.
     */
    val pages:MutableList<View> = mutableListOf()
    /**
     * Kept so the observers can update the code page's send button and error group after
     * initViews.
     */
    var forgotCodeBinding : ViewForgotCodeBinding? = null
    var code = ""

    /**
     * Moves the pager with a smooth scroll and sets the title for the index. Page 2 tracks no
     * event, and an index other than 0, 1 or 2 only moves the pager.
     */
    fun showPage(index:Int) {
        binding.fcpVp.setCurrentItem(index,true)
        when(index) {
            0->{
                EventTracker2.trackEvent("enter_reset_password", null)
                binding.fcpTitle.text = getString(R.string.f_change_pwd)
            }
            1->{
                binding.fcpTitle.text = getString(R.string.f_change_forgot_title)
                EventTracker2.trackParameterEvent("enter_password_verify_page","change-password","from")
            }
            2->{
                binding.fcpTitle.text = getString(R.string.f_change_reset_title)
            }
        }
    }

    /**
     * Holds the send-button countdown started by the send-code observer; each successful send
     * replaces this reference.
     */
    var countdownJob : Job?=null

    override fun initViews() {
        //修改密碼
        val bindPage1 = ViewChangePwdBinding.inflate(LayoutInflater.from(_mActivity))
        bindPage1.apply {
            vcpEtOld.addTextChangedListener(PasswordTextWatcher(this@ChangePasswordFragment,bindPage1))
            vcpEtNew.addTextChangedListener(PasswordTextWatcher2(this@ChangePasswordFragment,bindPage1))
            vcpTvDone.setOnClickListener(ActionClickListener2(0,bindPage1,this@ChangePasswordFragment))
            vcpTvForget.setOnClickListener(ServiceClickListener(this@ChangePasswordFragment,1))
        }
        pages.add(bindPage1.root)

        //忘记密码页
        val bindPage2 = ViewForgotCodeBinding.inflate(LayoutInflater.from(_mActivity))
        // The send button starts unselected and disabled, so no code can be requested until
        // something enables it.
        bindPage2.vfcTvSend.isSelected = false
        bindPage2.vfcTvSend.isEnabled = false
        bindPage2.apply {
            vfcEtEmail.addTextChangedListener(EmailTextWatcher(this@ChangePasswordFragment,bindPage2))
            vfcEtCode.addTextChangedListener(ForgotCodeTextWatcher(this@ChangePasswordFragment,bindPage2))
            vfcTvSend.setOnClickListener(ForgotCodeClickListener(0,this@ChangePasswordFragment,bindPage2))
            vfcTvDone.setOnClickListener(FragmentClickListener(0,this@ChangePasswordFragment,bindPage2))
        }
        // Prefills the email from the session user, or with empty text when there is no user or
        // email. The email watcher is already attached, so it also sees this prefill.
        val user = UserSession.currentUser()
        val trim = user?.email?:""
        bindPage2.vfcEtEmail.setText(trim)

        forgotCodeBinding = bindPage2
        pages.add(bindPage2.root)

        //重置密碼頁
        val bindPage3 = ViewForgotPwdBinding.inflate(LayoutInflater.from(_mActivity))
        bindPage3.apply {
            vfpEtOld.addTextChangedListener(ForgotPwdTextWatcher(this@ChangePasswordFragment,bindPage3))
            vfpEtNew.addTextChangedListener(PasswordTextWatcher3(this@ChangePasswordFragment,bindPage3))
            vfpTvDone.setOnClickListener(ForgotPasswordClickListener(0,bindPage3,this@ChangePasswordFragment))
        }
        pages.add(bindPage3.root)

        binding.fcpVp.adapter = PagePagerAdapter(pages)
        // A limit equal to the page count keeps all three page views alive, so typed input
        // survives paging back and forth.
        binding.fcpVp.offscreenPageLimit = pages.size

        binding.ivBack.setOnClickListener(BackClickListener(this, 1))
    }

    /**
     * Only EVENT_CHANGE_PWD is acted on, and it pops this fragment; both success observers below
     * post it.
     */
    @Subscribe
    fun changeEventBus(event: EventMessage) {
        when(event.what){
            "EVENT_CHANGE_PWD"->{
                _mActivity.pop()
            }
        }
    }

    fun goBack(){
        _mActivity.onBackPressed()
    }


    /**
     * Returns true and shows the previous page when the pager is not on page 0. On page 0 it
     * returns false and leaves back handling to the default. Example: on page 2, back shows page 1
     * and returns true.
     */
    override fun onBackPressedSupport():Boolean {
        val canBack = binding.fcpVp.currentItem != 0
        if (canBack){
            showPage(binding.fcpVp.currentItem-1)
        }
        return canBack
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // On success it shows a toast, tracks the event, posts the close event and may update
        // stored credentials. Error code -172 shows the old-password error string, and any other
        // failure shows the network tip.
        mViewModel.changePwdResult.observe(this){
            when{
                it.success-> {
                    ToastUtil.show(getString(com.cytalix.uilib.R.string.uilib_success))
                    EventTracker2.trackParameterEvent("reset_password_success","old-new","type")
                    EventBusHelper.post(EventMessage("EVENT_CHANGE_PWD"))
                    //change userInfo loginPassword
                    val view = it.data as String?
                    if (view != null){

                        val oldEncodeLoginPwd = AccountManager.accountKey
                        val sp = SPUtils.getInstance("")
                        // The email comes from shared preferences and defaults to empty text when
                        // no key is stored.
                        val email = sp.getString("login_email","")
                        AccountManager.saveLogin(email, view)

                        // With no current user, update receives null.
                        val userInfo = UserSession.currentUser()
                        userInfo?.loginPassword = view
                        UserSession.update(userInfo)
                    }

                }
                it.errorCode == -172->{
                    ToastUtil.show(getString(R.string.f_change_old_pwd_error))
                }
                else -> {
                    ToastUtil.show(Tips.e_internet)
                }
            }
        }

        mViewModel.sendCodeResult.observe(this){
            when {
                it.success -> {
                    // The current label is captured before it is overwritten so the countdown can
                    // restore it.
                    val sendLabel = forgotCodeBinding?.vfcTvSend?.text
                    forgotCodeBinding?.vfcTvSend?.isEnabled = false
                    forgotCodeBinding?.vfcTvSend?.isSelected = true
                    forgotCodeBinding?.vfcTvSend?.text = "(60)"
                    // Counts the send button down, then unlocks it again
                    countdownJob = lifecycleScope.launch {
                        for (second in 59 downTo 1) {
                            delay(1000)
                            forgotCodeBinding?.vfcTvSend?.text = "($second)"
                        }
                        delay(1000)
                        forgotCodeBinding?.vfcTvSend?.text = sendLabel
                        forgotCodeBinding?.vfcTvSend?.isSelected = false
                        forgotCodeBinding?.vfcTvSend?.isEnabled = true
                    }
                }
                it.errorCode == -31->{
                    ToastUtil.show("This account does not exist.")
                }
                else -> {
                    ToastUtil.show(Tips.e_internet)
                }
            }
        }

        // A verified code advances to the reset page. Error code -97 reveals the code page's error
        // group and shows a toast.
        mViewModel.verifyCodeResult.observe(this){
            when {
                it.success -> {
                    showPage(2)
                }
                it.errorCode == -97 -> {
                    forgotCodeBinding?.vfcGroupError?.setVisible()
                    ToastUtil.show(getString(com.cytalix.uilib.R.string.uilib_signup7))
                }
                else -> {
                    ToastUtil.show(Tips.e_internet)
                }
            }
        }

        // Handled like the change result, except that no credentials are stored locally on
        // success.
        mViewModel.resetResult.observe(this){
            when{
                it.success-> {
                    ToastUtil.show(getString(com.cytalix.uilib.R.string.uilib_success))
                    EventTracker2.trackParameterEvent("reset_password_success","reset","type")
                    EventBusHelper.post(EventMessage("EVENT_CHANGE_PWD"))
                }
                it.errorCode == -172->{
                    ToastUtil.show(getString(R.string.f_change_old_pwd_error))
                }
                else -> {
                    ToastUtil.show(Tips.e_internet)
                }
            }
        }

    }

    /**
     * Passing this to ViewModelProvider scopes the view model to this fragment.
     */
    override fun createViewModel(): AccountViewModel {
        return ViewModelProvider(this)[AccountViewModel::class.java]
    }

}
