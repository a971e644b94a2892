package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope

/**
 * Forgotten password, step 1: checks the code mailed to [email] and gets the right to reset the
 * password; answers the server's raw response.
 */
class ForgotPwdResetContinuation(
    private val email: String,
    private val code: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return PP_NetManager.getApi().forgotPwdResetCode(email = email, code = code)
    }
}
