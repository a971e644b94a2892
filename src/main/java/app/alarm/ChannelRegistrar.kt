package app.alarm

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Remembers the channel the foreground service posts to, so its notification builder names it. */
object ChannelRegistrar {
    var channelId: String = ""
        private set

    @RequiresApi(Build.VERSION_CODES.O)
    fun register(channel: NotificationChannel) {
        channelId = channel.id
    }
}
