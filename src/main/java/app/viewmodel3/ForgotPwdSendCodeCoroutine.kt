/*
 * Suspends on the API request that sends a forgotten-password code, passing phoneEmail as email.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun forgotPwdSendCode(phoneEmail: String) =
    PP_NetManager.getApi().forgotPwdSendCode(email = phoneEmail)
