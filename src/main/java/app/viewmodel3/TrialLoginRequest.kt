/*
 * Suspending wrapper that sends tryBody to the API's shiwan call and returns its result as Any.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

class TrialLoginRequest {
    suspend operator fun invoke(): Any {
        return PP_NetManager.getApi().shiwan(body = PP_RequestBodyFactory.tryBody())
    }
}
