/*
 * Fetches the signed-in account's own user info by the session's account id.
 */
package app.viewmodel3

import app.actions.UserSession
import com.cytalix.uselib.net.PP_NetManager

suspend fun getMyInfoCoroutine() = PP_NetManager.getApi().hqUserInfo(userId = UserSession.accountId())
