/*
 * Handles a login result. On success with data, it blanks the user's loginAccount and
 * loginPassword, saves the session with flag false, opens QFMainActivity and closes this screen.
 * Every other case shows a toast with the result's message, or a no-network tip when the message
 * is null.
 */
package app.auth.ui

import android.content.Intent
import androidx.lifecycle.Observer
import app.actions.UserSession
import app.download.ToastUtil
import app.base.model.RequestResult
import com.cytalix.uilib.act.DengluZhuceActivity
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uselib.bianjava.PP_LoginRspData
import jm.Tips

class LoginResultObserver(val activity: DengluZhuceActivity) : Observer<RequestResult<PP_LoginRspData>?> {
    override fun onChanged(loginResult: RequestResult<PP_LoginRspData>?) {
        // The cast to a non-null type throws if the emitted value is null.
        val result = loginResult as RequestResult<*>
        if (result.success) {
            val resultData = result.data
            if (resultData != null) {
                val data = resultData as PP_LoginRspData
                data.user?.apply {
                    loginAccount = ""
                    loginPassword = ""
                }
                //登录成功，跳转到主页面
                UserSession.saveLoginData(data, false)
                activity.startActivity(
                    Intent(
                        activity,
                        QFMainActivity::class.java
                    )
                )
                activity.finish()
                // This return skips the toast below, which otherwise also fires for a success that
                // carries no data.
                return
            }
        }
        ToastUtil.show(result.message ?: Tips.tips_no_network)
    }
}
