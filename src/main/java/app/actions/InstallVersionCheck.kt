/*
 * Tracks the app's version code across launches in SharedPreferences. The appInstallVersion key is
 * written only while it is still unset, together with appCurrentVersion, and the call ends there.
 * On later calls appCurrentVersion is compared with the running version and then overwritten, and
 * a change calls application.setStartTime on the main thread. Each lookup uses longVersionCode on
 * API 28 and newer, versionCode below that, and -1 if the package can't be found.
 */
package app.actions

import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.app.AppApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InstallVersionCheck(
    private val application: AppApplication
) {
    suspend fun checkInstallVersion() {
        // Read previously stored install/current version
        var myInstallVersion: Long = SPUtils.getInstance().getLong("appInstallVersion", -1L)
        val currentVersion: Long = SPUtils.getInstance().getLong("appCurrentVersion", -1L)

        // -1 is both the unset default and the lookup failure value. If a failed lookup is stored
        // here, the next call takes this first-run path again.
        if (myInstallVersion == -1L) {
            // first use
            myInstallVersion = try {
                val info = application.packageManager.getPackageInfo(application.packageName, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1L
            }
            SPUtils.getInstance().put("appInstallVersion", myInstallVersion)
            // mark current version
            val mVersion = try {
                val info = application.packageManager.getPackageInfo(application.packageName, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1L
            }
            SPUtils.getInstance().put("appCurrentVersion", mVersion)
            return
        }

        // Determine current runtime version
        val version = try {
            val info = application.packageManager.getPackageInfo(application.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1L
        }

        if (currentVersion != version) {
            // version changed since the last launch
            withContext(Dispatchers.Main) {
                val verNow = try {
                    val info = application.packageManager.getPackageInfo(application.packageName, 0)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace(); -1L
                }
                // Receives the previously stored version, not the running one. With 5 stored and 6
                // running, this calls setStartTime(5) and then saves 6 below.
                application.setStartTime(currentVersion)
            }
        }
        // finally save current version
        val savedVersion = try {
            val info = application.packageManager.getPackageInfo(application.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1L
        }
        // Saved on every call after the first, whether the version changed or not, so the next
        // launch compares against this run's version.
        SPUtils.getInstance().put("appCurrentVersion", savedVersion)
    }
}
