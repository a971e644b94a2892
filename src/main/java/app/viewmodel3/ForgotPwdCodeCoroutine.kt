/*
 * Asks the API to send a password-reset code to the account, passed as email.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

class ForgotPwdCodeCoroutine(private val account: String) {
    suspend fun invokeSuspend() =
        PP_NetManager.getApi().forgotPwdSendCode(email = account)

}
