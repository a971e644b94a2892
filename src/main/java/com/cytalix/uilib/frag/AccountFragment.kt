/*
 * Account settings screen that shows whether an email is bound and routes taps to back, email
 * binding, password change and account deletion. Deletion goes through a confirm dialog that calls
 * viewModel.deleteAccount; the fragment observes logoutResult and, on success, clears the session,
 * saved credentials, messaging, push and SSE state, then finishes all activities and opens
 * DengluZhuceActivity. An EVENT_CHANGE_PWD bus message pops this screen.
 */
package com.cytalix.uilib.frag

import account.AccountManager
import app.analytics.EventTracker2
import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.avim.sync.AVIMManager
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.act.DengluZhuceActivity
import com.cytalix.uilib.act.ZCActivity
import com.cytalix.uilib.databinding.FragmentAccountBinding
import com.cytalix.uilib.dialog.SCAccountDialog
import com.cytalix.uselib.net.push.PP_SseDelegate
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import app.rtm.RtmPushManager
import app.actions.UserSession
import app.viewmodel3.AccountViewModel

class AccountFragment : TopVMFragment<AccountViewModel, FragmentAccountBinding>() {

    override fun getClickableViews(): List<View> {
        return listOf(
            binding.ivBack,
            binding.layChangeAccount,
            binding.layDeleteAccount,
            binding.layEmail
        )
    }


    @Subscribe
    fun changeEventBus(message: EventMessage) {
        // Messages with any other what value are ignored.
        if(message.what=="EVENT_CHANGE_PWD"){
            _mActivity.pop()
        }
    }

    override fun initViews() {
        // The bound branch shows the stored email, left blank if no person is saved, plus the
        // change-password row; the unbound branch hides that row and shows the bind prompt.
        if (UserSession.isEmailBound()) {
            val person = UserSession.loadPerson()
            binding.ivBindEmailStatus.setImageResource(R.drawable.img_email_bound)
            binding.tvAccountStatus.text = getString(R.string.my_account_status_tips_2)
            binding.layChangeAccount.isVisible = true
            binding.ivBindEmailNav.isVisible = false
            binding.tvEmail.text = person?.getEmail()
        } else {
            binding.ivBindEmailStatus.setImageResource(R.drawable.img_bind_email_alert_1)
            binding.tvAccountStatus.text = getString(R.string.my_account_status_tips_1)
            binding.layChangeAccount.isGone = true
            binding.ivBindEmailNav.isVisible = true
            binding.tvEmail.text = getString(R.string.account_bind)
        }

    }

    override fun onViewClick(v: View?) {
        when (v) {
            binding.ivBack -> {
                _mActivity.pop()
            }
            binding.layEmail -> {
                // ZCActivity opens only when the YHManager prefs mark a trial login, which reads
                // false when the key is missing; otherwise tapping the email row does nothing.
                val isTry = SPUtils.getInstance("YHManager").getBoolean("isTryLogin")
                if (isTry) {

                    startActivity(Intent(_mActivity, ZCActivity::class.java))
                }
            }
            binding.layDeleteAccount -> {// 删除账户
                // The dialog is built once and reused on later taps; deleteAccount's outcome comes
                // back through logoutResult.
                if (accountDialog == null) {
                    accountDialog = SCAccountDialog(_mActivity) {
                        viewModel.deleteAccount()
                    }
                }
                accountDialog?.show()
            }
            binding.layChangeAccount -> {// 修改密码
                EventTracker2.trackEvent("click_chage_password", null)
                startActRootFragment(ChangePasswordFragment())
            }
        }
    }

    private var accountDialog: SCAccountDialog? = null

    override fun onDestroyView() {
        super.onDestroyView()
        accountDialog?.dismiss()
    }

    override fun createViewModel(): AccountViewModel {
        return ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A failed result is ignored and leaves the screen unchanged.
        viewModel.logoutResult.observe(this){
            logoutAndGoToLogin(it)
        }
    }

    private fun logoutAndGoToLogin(requestResult: RequestResult<*>){
        if(requestResult.success){
            accountDialog?.dismiss()
            AVIMManager.launchInServiceScope {
                AVIMManager.deleteUserData()
            }
            // isAccountLogin reads true when absent, so the saved login account and password are
            // blanked unless the flag was stored as false.
            if (SPUtils.getInstance("YHManager").getBoolean("isAccountLogin", true)) {
                val person = UserSession.loadPerson()
                person?.loginAccount = ""
                person?.loginPassword = ""
                UserSession.savePerson(person)
            }
            AccountManager.clearAccount("", "")
            UserSession.setLoginState(false)
            UserSession.setAutoLogin(false)
            UserSession.clearSession()
            RtmPushManager.release()
            EventTracker2.logout()
            AVIMManager.logout()
            PP_SseDelegate.endConnect()
            // Every activity is finished before the login screen starts, so back cannot return to
            // signed-in screens.
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            startActivity(Intent(_mActivity, DengluZhuceActivity::class.java))
        }
    }

}
