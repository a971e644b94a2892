/*
 * On an ErrorInfo2, ignores it and still posts EVENT_LARGE_USER_CONFIG_UPDATED, so listeners get
 * the same event as on success.
 */
package app.viewmodel3

import app.loading.ErrorInfo2
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlin.jvm.internal.Lambda

object LargeUserConfigEventCallback : Lambda<Unit>(1), (ErrorInfo2) -> Unit {
    override fun invoke(error: ErrorInfo2) {
        EventBusHelper.post(EventMessage("EVENT_LARGE_USER_CONFIG_UPDATED"))
    }
}
