/*
 * Backs the login and e-mail sign-up flow: each public method starts one request through
 * launchRequest and posts its outcome to one MutableLiveData as success(data) or as failure(code,
 * message), where a null errorMsg becomes the empty string. Only loginResult, registerResult and
 * verificationResult are set in this class; UserActionCallback sets trialLoginResult on failure,
 * and the remaining fields are not written here. Passwords go out as MD5 hex strings from
 * EncryptUtils.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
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
    
    val trialLoginResult = MutableLiveData<RequestResult<PP_LoginRspData>?>()
    val loginResult = MutableLiveData<RequestResult<PP_LoginRspData>?>()
    val registerResult = MutableLiveData<RequestResult<Any>?>()
    val verificationResult = MutableLiveData<RequestResult<Any>?>()
    val tokenResult = MutableLiveData<RequestResult<String>?>()
    val appStatusResult = MutableLiveData<RequestResult<AppStatus>?>()
    val accountMessage = MutableLiveData<String?>()
    val passwordResetResult = MutableLiveData<RequestResult<Any>?>()
    val bindResult = MutableLiveData<RequestResult<Any>?>()
    val unbindResult = MutableLiveData<RequestResult<Any>?>()

    fun login(account: String, pwd: String) {
        // For the account equal to NetProperty.SH_ACCOUNT, sets allToSh and switches
        // RetrofitUrlManager's global domain to SH_URL before the request starts, so this login is
        // sent to that host.
        if (account == NetProperty.SH_ACCOUNT) {
            NetProperty.allToSh = true
            RetrofitUrlManager.getInstance().setGlobalDomain(NetProperty.SH_URL)
        }
        // Login passes showLoading false and showErrorToast true explicitly, while the other two
        // calls keep launchRequest's defaults.
        launchRequest(
            block = {
                // The password is sent as its MD5 hash
                PP_NetManager.getApi().login(
                    body = PP_RequestBodyFactory.loginBody(account, EncryptUtils.encryptMD5ToString(pwd))
                )
            },
            success = { data ->
                loginResult.setValue(app.base.model.success(data))
            },
            error = { error ->
                loginResult.setValue(failure(error.errorCode, error.errorMsg ?: ""))
            },
            showLoading = false,
            showErrorToast = true
        )
    }
    
    /**
     * Signs the session's account up on an e-mail: the code sent to it and the password (sent as
     * its MD5 hash).
     */
    fun bindEmail(code: String, password: String) {
        // The outcome of binding is posted to registerResult.
        launchRequest(
            block = {
                PP_NetManager.getApi().bindEmail(code = code, password = EncryptUtils.encryptMD5ToString(password))
            },
            success = { data ->
                registerResult.setValue(app.base.model.success(data))
            },
            error = { error ->
                registerResult.setValue(failure(error.errorCode, error.errorMsg ?: ""))
            }
        )
    }

    /**
     * Only sends the address; the code mailed to it is what bindEmail later takes.
     */
    fun sendVerification(email: String) {
        launchRequest(
            block = { PP_NetManager.getApi().sendVerification(email = email) },
            success = { data ->
                verificationResult.setValue(app.base.model.success(data))
            },
            error = { error ->
                verificationResult.setValue(failure(error.errorCode, error.errorMsg ?: ""))
            }
        )
    }
}
