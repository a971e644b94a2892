/*
 * Works like LoginResultObserver, with three differences: it saves the session with flag true,
 * sets the try-login flag, and keeps the user's account and password fields. A failed or empty
 * result produces no visible response.
 */
package app.auth.ui

import android.content.Intent
import androidx.lifecycle.Observer
import app.actions.UserSession
import app.base.model.RequestResult
import com.cytalix.uilib.act.DengluZhuceActivity
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uselib.bianjava.PP_LoginRspData

class LoginSuccessObserver(val activity: DengluZhuceActivity) : Observer<RequestResult<PP_LoginRspData>?> {
    override fun onChanged(loginResult: RequestResult<PP_LoginRspData>?) {
        val result = loginResult as RequestResult<*>
        if (result.success) {
            val resultData = result.data
            if (resultData != null) {
                val data = resultData as PP_LoginRspData
                //登录成功，跳转到主页面
                UserSession.saveLoginData(data, true)
                UserSession.setTryLogin(true)
                activity.startActivity(
                    Intent(
                        activity,
                        QFMainActivity::class.java
                    )
                )
                // Calling finish after startActivity removes the login screen, so back does not
                // return to it.
                activity.finish()
            }
        }
    }
}
