/*
 * Loads a user's info from the API by user id in one suspend call.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

class UserInfoCoroutine(private val userId: Int) {
    suspend fun invokeSuspend() = PP_NetManager.getApi().hqUserInfo(userId = userId)

}
