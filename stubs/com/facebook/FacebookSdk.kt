// Stand-in for the Facebook SDK's FacebookSdk (com.facebook): settings only; nothing reaches Facebook.
package com.facebook

import android.content.Context

object FacebookSdk {
    private var context: Context? = null
    private val loggingBehaviors = HashSet<LoggingBehavior>(listOf(LoggingBehavior.DEVELOPER_ERRORS))
    private var debugEnabled = false
    private var autoLogAppEvents = true
    private var advertiserIdCollection = true
    private var autoInit = true

    /**
     * Only keeps the context; the SDK also reads its settings from the app manifest and starts its
     * own loaders.
     */
    @JvmStatic fun sdkInitialize(applicationContext: Context) { context = applicationContext.applicationContext ?: applicationContext }
    /**
     * Does nothing here.
     */
    @JvmStatic fun fullyInitialize() {}
    @JvmStatic fun isInitialized() = context != null
    /**
     * Throws IllegalStateException before sdkInitialize, where the SDK throws
     * FacebookSdkNotInitializedException with this message.
     */
    @JvmStatic fun getApplicationContext(): Context = checkNotNull(context) { "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first." }

    @JvmStatic fun setIsDebugEnabled(enabled: Boolean) { debugEnabled = enabled }
    @JvmStatic fun isDebugEnabled() = debugEnabled

    @JvmStatic fun getLoggingBehaviors(): Set<LoggingBehavior> = synchronized(loggingBehaviors) { loggingBehaviors.toSet() }
    @JvmStatic fun isLoggingBehaviorEnabled(behavior: LoggingBehavior) = synchronized(loggingBehaviors) { debugEnabled && behavior in loggingBehaviors }

    /** Adds a behavior; GRAPH_API_DEBUG_INFO brings GRAPH_API_DEBUG_WARNING with it. */
    @JvmStatic fun addLoggingBehavior(behavior: LoggingBehavior) {
        synchronized(loggingBehaviors) {
            loggingBehaviors.add(behavior)
            updateGraphDebugBehavior()
        }
    }
    @JvmStatic fun removeLoggingBehavior(behavior: LoggingBehavior) { synchronized(loggingBehaviors) { loggingBehaviors.remove(behavior) } }
    @JvmStatic fun clearLoggingBehaviors() { synchronized(loggingBehaviors) { loggingBehaviors.clear() } }

    private fun updateGraphDebugBehavior() {
        if (LoggingBehavior.GRAPH_API_DEBUG_INFO in loggingBehaviors && LoggingBehavior.GRAPH_API_DEBUG_WARNING !in loggingBehaviors)
            loggingBehaviors.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
    }

    @JvmStatic fun setAutoLogAppEventsEnabled(flag: Boolean) { autoLogAppEvents = flag }
    @JvmStatic fun getAutoLogAppEventsEnabled() = autoLogAppEvents
    @JvmStatic fun setAdvertiserIDCollectionEnabled(flag: Boolean) { advertiserIdCollection = flag }
    @JvmStatic fun getAdvertiserIDCollectionEnabled() = advertiserIdCollection
    @JvmStatic fun setAutoInitEnabled(flag: Boolean) { autoInit = flag }
    @JvmStatic fun getAutoInitEnabled() = autoInit
}
