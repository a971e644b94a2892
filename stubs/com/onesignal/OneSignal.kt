// Stand-in for the OneSignal push SDK (com.onesignal): settings are kept and nothing registers with OneSignal, so the
// device has no OneSignal user id; a push is handed over only when notificationReceived is called as one arrives.
package com.onesignal

import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONObject

object OneSignal {
    private var context: Context? = null
    private var appIdValue: String? = null
    private var externalUserIdValue: String? = null
    private var pushDisabled = false
    private var locationShared = true
    private var unsubscribeWhenDisabled = false
    private var notificationOpenedHandler: OSNotificationOpenedHandler? = null
    private var foregroundHandler: OSNotificationWillShowInForegroundHandler? = null

    @JvmStatic fun initWithContext(context: Context) { this.context = context.applicationContext ?: context }
    @JvmStatic fun setAppId(newAppId: String) { appIdValue = newAppId }
    @JvmStatic fun getAppId() = appIdValue
    @JvmStatic fun setLogLevel(logLevel: Int, visualLogLevel: Int) {}

    /** Null until initWithContext and setAppId were called; then a state with no user id (never registered). */
    @JvmStatic fun getDeviceState(): OSDeviceState? =
        if (context == null || appIdValue == null) null else OSDeviceState(null, null, false, pushDisabled, !pushDisabled)

    @JvmStatic fun promptForPushNotifications() = promptForPushNotifications(false, null)
    @JvmStatic fun promptForPushNotifications(fallbackToSettings: Boolean, handler: PromptForPushNotificationPermissionResponseHandler?) {
        handler?.response(false)
    }

    @JvmStatic fun disablePush(disable: Boolean) { pushDisabled = disable }
    @JvmStatic fun isLocationShared() = locationShared
    @JvmStatic fun setLocationShared(enable: Boolean) { locationShared = enable }
    @JvmStatic fun unsubscribeWhenNotificationsAreDisabled(set: Boolean) { unsubscribeWhenDisabled = set }
    @JvmStatic fun clearOneSignalNotifications() {}
    @JvmStatic fun removeNotification(id: Int) {}
    @JvmStatic fun setExternalUserId(externalId: String) { externalUserIdValue = externalId }
    @JvmStatic fun getExternalUserId() = externalUserIdValue
    @JvmStatic fun removeExternalUserId() { externalUserIdValue = null }
    @JvmStatic fun sendTag(key: String, value: String) { tags[key] = value }
    @JvmStatic fun sendTags(keyValues: JSONObject) { keyValues.keys().forEach { tags[it] = keyValues.optString(it) } }
    @JvmStatic fun deleteTag(key: String) { tags.remove(key) }
    /** Tags the app sent, kept in memory. */
    @JvmStatic val tags = LinkedHashMap<String, String>()

    @JvmStatic fun setNotificationOpenedHandler(handler: OSNotificationOpenedHandler?) { notificationOpenedHandler = handler }
    @JvmStatic fun setNotificationWillShowInForegroundHandler(handler: OSNotificationWillShowInForegroundHandler?) { foregroundHandler = handler }

    /**
     * A push arrives: as the SDK does, hands it to the app's service extension, the class the manifest's meta-data
     * "com.onesignal.NotificationServiceExtension" names, and answers the event the extension completed.
     */
    @JvmStatic fun notificationReceived(context: Context, notification: OSNotification): OSNotificationReceivedEvent {
        val event = OSNotificationReceivedEvent(notification)
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val name = info.metaData?.getString("com.onesignal.NotificationServiceExtension") ?: return event.also { it.complete(notification) }
        val extension = Class.forName(name).getDeclaredConstructor().newInstance() as OSRemoteNotificationReceivedHandler
        extension.remoteNotificationReceived(context, event)
        return event
    }

    fun interface PromptForPushNotificationPermissionResponseHandler {
        fun response(accepted: Boolean)
    }

    fun interface OSRemoteNotificationReceivedHandler {
        fun remoteNotificationReceived(context: Context?, notificationReceivedEvent: OSNotificationReceivedEvent?)
    }

    fun interface OSNotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenedResult?)
    }

    fun interface OSNotificationWillShowInForegroundHandler {
        fun notificationWillShowInForeground(notificationReceivedEvent: OSNotificationReceivedEvent?)
    }
}

class OSDeviceState(
    val userId: String?, val pushToken: String?, val isSubscribed: Boolean, val isPushDisabled: Boolean,
    val areNotificationsEnabled: Boolean
)

class OSNotification @JvmOverloads constructor(
    val notificationId: String?,
    val androidNotificationId: Int,
    val title: String?,
    val body: String?,
    val additionalData: JSONObject? = null
)

/** A received push waiting for the app's decision: complete(notification) shows it, complete(null) drops it. */
class OSNotificationReceivedEvent(val notification: OSNotification) {
    var isComplete = false
        private set
    var shownNotification: OSNotification? = null
        private set

    fun complete(notification: OSNotification?) {
        if (isComplete) return
        isComplete = true
        shownNotification = notification
    }
}

class OSNotificationOpenedResult(val notification: OSNotification, val actionId: String? = null)
