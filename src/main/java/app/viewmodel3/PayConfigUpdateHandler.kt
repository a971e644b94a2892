/*
 * Stores a non-null pay config list on the global config, if one is present, then always posts
 * EVENT_PAY_CONFIG_UPDATED, even for null.
 */
package app.viewmodel3

import app.actions.UserSession
import com.cytalix.uselib.bianjava.PP_GlobalConfigData

object PayConfigUpdateHandler :  (List<PP_GlobalConfigData.PayConfig>?)-> Unit{
    override fun invoke(it: List<PP_GlobalConfigData.PayConfig>?) {
        if (it != null) {
            UserSession.globalConfig()?.payConfigs = it
        }
        event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_PAY_CONFIG_UPDATED"))
    }
}
