/*
 * Restarts the app from its launcher activity when the first activity created in a process is not
 * an entry point, once this object is registered as activity lifecycle callbacks. An entry point
 * is the launcher activity or a class listed in excludedActivities, created while no activity is
 * started or as task root. Seeing one turns restarts off for the rest of the process.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Process
import kotlin.system.exitProcess

object AppRestartGuard : Application.ActivityLifecycleCallbacks {
    val excludedActivities = arrayListOf<String>()
    /**
     * Started minus stopped activities; zero means none is currently started.
     */
    private var startedCount = 0
    private var restartAllowed = true

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (try {
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                    ?.component?.className == activity.javaClass.name
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }.or(excludedActivities.contains(activity.javaClass.name)) && (startedCount == 0 || activity.isTaskRoot)
        ) {
            restartAllowed = false
        } else if (restartAllowed) {

            try {

                activity.packageManager?.getLaunchIntentForPackage(activity.packageName)?.let { intent ->
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                }
                // The process is killed right after the relaunch is requested so the launcher
                // opens in a fresh process.
                Process.killProcess(Process.myPid())
                exitProcess(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }
}
