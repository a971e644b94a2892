package app.loading

import app.actions.UserSession
import com.blankj.utilcode.util.EncryptUtils
import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run when a request answered that the session expired: signs in again with the stored account and
 * password, saves the new login data and sends the request again with its callbacks and flags. When
 * the sign-in fails, the request's error callback gets the sign-in's error.
 */
class RetryAfterLogin<T>(
    private val delegate: HttpRequestDelegate,
    private val success: (T) -> Unit,
    private val error: (ErrorInfo2) -> Unit,
    private val block: suspend CoroutineScope.() -> RequestRsp<T>,
    private val showErrorToast: Boolean,
    private val showLoading: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val person = UserSession.person
        val failure = try {
            val rsp = PP_NetManager.getApi().login(
                body = PP_RequestBodyFactory.loginBody(
                    person?.loginAccount, EncryptUtils.encryptMD5ToString(person?.loginPassword ?: "")
                )
            )
            val data = rsp.data
            if (rsp.retCode == 0 && data != null) {
                HttpRequestDelegate.saveLoginData(data, false)
                delegate.request(block, success, error, showErrorToast, showLoading)
                return
            }
            ErrorInfo2(rsp.retCode, rsp.message)
        } catch (e: Exception) {
            ErrorInfo2(-1, e.message)
        }
        withContext(Dispatchers.Main) {
            if (showLoading) delegate.onFinish()
            error(failure)
        }
    }
}
