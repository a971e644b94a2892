/*
 * Suspending wrapper that returns the API's gd_logoutAct result as Any.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

class LogoutRequest {
    suspend operator fun invoke(): Any {
        return PP_NetManager.getApi().gd_logoutAct()
    }
}
