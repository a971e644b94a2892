/*
 * Suspends on the API's forgotten-password reset, sending phoneEmail as email with the code.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun forgotPwdResetCode(phoneEmail: String, verifyCode: String) =
    PP_NetManager.getApi().forgotPwdResetCode(email = phoneEmail, code = verifyCode)
