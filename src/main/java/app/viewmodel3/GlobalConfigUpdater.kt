/*
 * Applies a fetched global config. Null data or a false webPayCondition changes nothing; a true
 * value is copied into the session config and then announced by an update event.
 */
package app.viewmodel3

import app.actions.UserSession
import com.cytalix.uselib.bianjava.PP_GlobalConfigData

internal object GlobalConfigUpdater : Function1<PP_GlobalConfigData?, Unit> {
    override operator fun invoke(data: PP_GlobalConfigData?) {
        if (data == null)
            return
        if (data.webPayCondition) {
            UserSession.globalConfig()?.webPayCondition = true
            // The event is posted even when the session has no config to update.
            event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_GLOBAL_UPDATE"))
        }
    }
}
