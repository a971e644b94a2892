/*
 * Stores a non-null LargeUserConfig on the current session person, if any, then posts
 * EVENT_LARGE_USER_CONFIG_UPDATED whether or not anything was stored.
 */
package app.viewmodel3

import com.cytalix.uselib.bianjava.LargeUserConfig
import app.actions.UserSession
import kotlin.jvm.internal.Lambda

object LargeUserConfigCallback : Lambda<Unit>(1), (LargeUserConfig?) -> Unit {
    override fun invoke(p: LargeUserConfig?) {
        p?.let { config ->
            UserSession.currentPerson()?.largeUserConfig = config
        }
        event.bus.EventBusHelper.post(event.bus.EventMessage("EVENT_LARGE_USER_CONFIG_UPDATED"))
    }
}
