/*
 * create builds a new NotificationChannel on every call and does not register it, so the caller
 * must pass it to NotificationManager.
 */
package notifychannel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Makes the quiet channel of the app's "running" foreground-service notification. */
object ChannelFactory {
    const val CHANNEL_ID = "foreground_service"

    /**
     * NotificationChannel exists only from API 26, so callers must check the SDK version before
     * calling.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, "App running", NotificationManager.IMPORTANCE_LOW).apply {
            setSound(null, null)
            enableVibration(false)
            setShowBadge(false)
        }
}
