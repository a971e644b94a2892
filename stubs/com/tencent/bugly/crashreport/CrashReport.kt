// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly.crashreport): nothing is uploaded; what the app sets
// (channel, version, device model, user data, caught exceptions) is kept in memory.
package com.tencent.bugly.crashreport

import android.content.Context
import android.util.Log

object CrashReport {
    private const val TAG = "CrashReport"

    @JvmStatic var isInitialized = false; private set
    @JvmStatic var appId: String? = null; private set
    @JvmStatic var strategy: UserStrategy? = null; private set
    @JvmStatic var appChannel: String? = null; private set
    @JvmStatic var appVersion: String? = null; private set
    @JvmStatic var deviceModel: String? = null; private set
    @JvmStatic var deviceId: String? = null; private set
    @JvmStatic var isDevelopmentDevice = false; private set
    @JvmStatic var currentUserId: String? = null; private set
    @JvmStatic val userData = LinkedHashMap<String, String>()
    /** Exceptions handed to postCatchedException, oldest first. */
    @JvmStatic val caughtExceptions = ArrayList<Throwable>()

    @JvmStatic fun initCrashReport(context: Context?) = initCrashReport(context, null, false, null)
    @JvmStatic fun initCrashReport(context: Context?, strategy: UserStrategy?) = initCrashReport(context, null, false, strategy)
    @JvmStatic fun initCrashReport(context: Context?, appId: String?, isDebug: Boolean) = initCrashReport(context, appId, isDebug, null)

    @JvmStatic
    fun initCrashReport(context: Context?, appId: String?, isDebug: Boolean, strategy: UserStrategy?) {
        if (context == null) return
        this.appId = appId
        this.strategy = strategy
        strategy?.appChannel?.let { appChannel = it }
        strategy?.appVersion?.let { appVersion = it }
        strategy?.deviceModel?.let { deviceModel = it }
        strategy?.deviceID?.let { deviceId = it }
        // No handler for uncaught exceptions is installed here, unlike Bugly, which starts
        // catching crashes once initialized. Only postCatchedException adds to caughtExceptions.
        isInitialized = true
    }

    private fun usable(context: Context?, what: String): Boolean {
        if (!isInitialized) { Log.w(TAG, "Can not set $what because bugly is disable."); return false }
        if (context == null) { Log.w(TAG, "$what args context should not be null"); return false }
        return true
    }

    @JvmStatic fun setAppChannel(context: Context?, channel: String?) { if (usable(context, "App channel")) appChannel = channel }
    @JvmStatic fun setAppVersion(context: Context?, version: String?) { if (usable(context, "App version")) appVersion = version }
    @JvmStatic fun setDeviceModel(context: Context?, model: String?) { if (context != null) deviceModel = model }
    @JvmStatic fun setDeviceId(context: Context?, id: String?) { if (context != null) deviceId = id }
    @JvmStatic fun setIsDevelopmentDevice(context: Context?, isDevelopmentDevice: Boolean) {
        if (usable(context, "'isDevelopmentDevice'")) this.isDevelopmentDevice = isDevelopmentDevice
    }
    @JvmStatic fun setUserId(id: String?) { if (isInitialized) currentUserId = id }
    @JvmStatic fun setUserId(context: Context?, id: String?) { if (usable(context, "user ID")) currentUserId = id }

    @JvmStatic fun putUserData(context: Context?, key: String?, value: String?) {
        if (!usable(context, "user data") || key == null || value == null) return
        userData[key] = value
    }
    @JvmStatic fun getUserData(context: Context?, key: String?): String? = userData[key]
    @JvmStatic fun removeUserData(context: Context?, key: String?): String? = userData.remove(key)
    @JvmStatic fun getAllUserDataKeys(context: Context?): Set<String> = userData.keys.toSet()

    @JvmStatic fun postCatchedException(throwable: Throwable?) { if (isInitialized && throwable != null) caughtExceptions.add(throwable) }

    /** Forgets everything (for tests). */
    @JvmStatic fun reset() {
        isInitialized = false; appId = null; strategy = null; appChannel = null; appVersion = null; deviceModel = null
        deviceId = null; isDevelopmentDevice = false; currentUserId = null; userData.clear(); caughtExceptions.clear()
    }

    /** Bugly's init settings (CrashReport.UserStrategy). */
    open class UserStrategy(val context: Context?) {
        internal var appChannel: String? = null
        internal var appVersion: String? = null
        internal var appPackageName: String? = null
        internal var deviceModel: String? = null
        internal var deviceID: String? = null
        internal var appReportDelay = 0L
        internal var enableUserInfo = true
        internal var enableANRCrashMonitor = true
        internal var enableCatchAnrTrace = false
        internal var buglyLogUpload = false
        internal var uploadProcess = true

        fun getAppChannel() = appChannel
        fun getAppVersion() = appVersion
        @Synchronized fun setAppChannel(channel: String?) = apply { appChannel = channel }
        @Synchronized fun setAppVersion(version: String?) = apply { appVersion = version }
        @Synchronized fun setAppPackageName(name: String?) = apply { appPackageName = name }
        @Synchronized fun setDeviceModel(model: String?) = apply { deviceModel = model }
        @Synchronized fun setDeviceID(id: String?) = apply { deviceID = id }
        @Synchronized fun setAppReportDelay(delayMillis: Long) = apply { appReportDelay = delayMillis }
        @Synchronized fun setEnableUserInfo(enable: Boolean) = apply { enableUserInfo = enable }
        @Synchronized fun setEnableANRCrashMonitor(enable: Boolean) = apply { enableANRCrashMonitor = enable }
        @Synchronized fun setEnableCatchAnrTrace(enable: Boolean) = apply { enableCatchAnrTrace = enable }
        @Synchronized fun setBuglyLogUpload(enable: Boolean) = apply { buglyLogUpload = enable }
        @Synchronized fun setUploadProcess(enable: Boolean) = apply { uploadProcess = enable }
    }
}
