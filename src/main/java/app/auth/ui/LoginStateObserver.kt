/*
 * Turns a login request result into the activity's success or failure callback, and saves the
 * login data to UserSession on success.
 */
package app.auth.ui

import androidx.lifecycle.Observer
import app.actions.UserSession
import app.base.model.RequestResult
import com.cytalix.uilib.act.QidongActivity
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.bianjava.PP_PersonData

class LoginStateObserver(
    private val activity: QidongActivity
) : Observer<RequestResult<*>?> {
    override fun onChanged(value: RequestResult<*>?) {
        // A failed result, a null value or null response data all fall through to onLoginFailure.
        val data = if (value?.success == true) {
            value.data as PP_LoginRspData?
        } else null
        
        data?.run {
            // The stored account and password overwrite the response's values before saving, and
            // become null when UserSession has no person data.
            this.user?.apply {
                // 从UserSession中获取之前保存的凭证
                loginAccount = UserSession.getPersonData()?.loginAccount
                loginPassword = UserSession.getPersonData()?.loginPassword
            }
            UserSession.saveLoginData(this, false)
            activity.onLoginSuccess()
        } ?: activity.onLoginFailure()
    }
}
