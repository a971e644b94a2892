package app.viewmodel3

import androidx.lifecycle.z_2
import androidx.media.a_2
import app.base.model.RequestResult
import app.base.model.failure
import app.base.model.success
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.AppStatus
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import jm.NetProperty
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

class LoginRegisterViewModel : BaseViewModel() {
    
    val trialLoginResult = z_2<RequestResult<PP_LoginRspData>?>()
    val loginResult = z_2<RequestResult<PP_LoginRspData>?>()
    val registerResult = z_2<RequestResult<Any>?>()
    val verificationResult = z_2<RequestResult<Any>?>()
    val tokenResult = z_2<RequestResult<String>?>()
    val appStatusResult = z_2<RequestResult<AppStatus>?>()
    val accountMessage = z_2<String?>()
    val passwordResetResult = z_2<RequestResult<Any>?>()
    val bindResult = z_2<RequestResult<Any>?>()
    val unbindResult = z_2<RequestResult<Any>?>()

    fun login(account: String, pwd: String) {
        if (account == NetProperty.SH_ACCOUNT) {
            NetProperty.allToSh = true
            RetrofitUrlManager.getInstance().setGlobalDomain(NetProperty.SH_URL)
        }
        launchRequest(
            block = {
                // The password is sent as its MD5 hash
                PP_NetManager.getApi().login(
                    body = PP_RequestBodyFactory.loginBody(account, a_2.b(pwd))
                )
            },
            onSuccess = { data ->
                loginResult.j(success(data))
            },
            onFail = { error ->
                loginResult.j(failure(error.errorCode, error.errorMsg))
            },
            false,
            true
        )
    }
    
    fun sendVerification(email: String) {
        launchRequest(
            block = { PP_NetManager.getApi().sendVerification(email = email) },
            onSuccess = { data ->
                verificationResult.j(success(data))
            },
            onFail = { error ->
                verificationResult.j(failure(error.errorCode, error.errorMsg))
            }
        )
    }
}
