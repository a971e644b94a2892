package com.cytalix.toplib.top

import android.app.Application
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.billing.ScopeFactory
import java.util.concurrent.CopyOnWriteArrayList

open class TopApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before Utils.init so getInstance works there. Calling it before onCreate throws, since
        // instance is lateinit.
        instance = this
        Utils.init(AppUtils.getInstance())
    }

    object AppUtils {

        /** Stops the shared player's video when a detail page hides (as stopPlayback). */
        fun clear() = stopPlayback()

        @JvmStatic
        fun getInstance(): Application {
            return instance
        }

        fun getScaleFactor(): Float {
            // scaleRatio is in ten-thousandths, and 0 means unset: 0 gives 7000, so 0.7f; 10000
            // gives 1.0f.
            val ratio = if (scaleRatio == 0) 7000 else scaleRatio
            return ratio.toFloat() / 10000f
        }

        fun dismissAllDialogs() {
            // remember whether a StarDialog was open before everything is closed
            hasStarDialog = dialogRegistry.any { it.javaClass.name.contains("StarDialog") }
            // CopyOnWriteArrayList iterates a snapshot, so registry changes made during dismiss
            // cannot break the loop. A failing dismiss is ignored so the rest still close.
            dialogRegistry.forEach { dialog ->
                try {
                    (dialog as? Dialog)?.apply { dismiss() }
                    (dialog as? DialogFragment)?.apply { dismiss() }
                    (dialog as? BottomSheetDialog)?.apply { dismiss() }
                } catch (_: Exception) {
                }
            }
            dialogRegistry.clear()
        }
    }

    companion object {
        lateinit var instance: Application
        var isInitialized: Boolean = false
        var isCrashReportEnabled: Boolean = true
        var isDebugMode: Boolean = true
        var designWidth: Int = 0
        var scaleRatio: Int = 0
        /** Rate from the price's currency to US dollars, applied to the purchases reported. */
        var usdRate: Double = 1.0
        fun getCurrencyRate(): Double = usdRate
        var hasStarDialog = false
        /** The game float window may show (off while a take-anchor countdown runs). */
        var allowFloatWindow = true
        /** No activity of the app is in the foreground. */
        val isAppBackground: Boolean
            get() = !com.blankj.utilcode.util.AppUtils.isAppForeground()
        val instanceLazy by lazy { ScopeFactory() }
        /** The application-wide coroutine scope (instanceLazy), for work no screen owns. */
        val appScope: kotlinx.coroutines.CoroutineScope get() = instanceLazy
        val dialogRegistry = CopyOnWriteArrayList<Any>()

        /** Pauses the video the shared (GSY) player is playing, whichever page started it. */
        fun stopPlayback() {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onPause()
        }

        /** The application under the other names its callers use. */
        fun getApp(): Application = instance
        fun getContext(): Application = instance
        fun getAppContext(): Application = instance
        @JvmName("getInstanceValue")
        fun getInstance(): Application = instance
        @get:JvmName("appContextValue")
        val appContext: Application get() = instance
        val application: Application get() = instance
        @JvmName("getApplicationValue")
        fun getApplication(): Application = instance

        /** The user is being matched with a host (a perfect match under way). */
        var isMatching = false

        /** The app has no screen in the foreground. */
        val isBackground: Boolean
            get() = !com.blankj.utilcode.util.AppUtils.isAppForeground()
    }
}
