/*
 * Touches shared app singletons on construction and opens the app's store listing for installing a
 * newer version.
 */
package app.core

import com.cytalix.toplib.top.TopApplication
import okhttp3.OkHttpClient

class AppInitializer {
    init {
        TopApplication.instance
        TopApplication.AppUtils.getInstance().externalCacheDir
        OkHttpClient()
    }

    /** Opens the app's store page, where the new version is installed. */
    fun download() {
        val app = TopApplication.instance
        // Started from the application context rather than an activity, so the new-task flag is
        // required.
        val intent = android.content.Intent(
            android.content.Intent.ACTION_VIEW,
            android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)
        ).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }
}
