/*
 * Runs as a sticky foreground service. Its notification uses a custom RemoteViews layout with
 * fixed name and status text and opens the app's launch activity when tapped. Every start command
 * registers the channel, rebuilds the notification and calls startForeground with id 1, so
 * repeated starts replace the same notification.
 */
package com.cytalix.uilib

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import com.cytalix.toplib.top.TopApplication
import notifychannel.ChannelFactory
import app.alarm.ChannelRegistrar

class ForegroundServiceTest: Service() {
    private var notification: Notification? = null
    private var channel: NotificationChannel? = null
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        //前台任务服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = ChannelFactory.create()
            // The builder below reads its channel id from ChannelRegistrar rather than from this
            // channel object.
            ChannelRegistrar.register(channel!!)
            val managerCompat =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            managerCompat.createNotificationChannel(channel!!)
        }
        //创建通知
        val tvName = "应用正在运行中"
        val tvContent = "当前状态：离线中"
        val remoteViews = RemoteViews(TopApplication.instance.packageName, R.layout.layout_notify_yx)
        remoteViews.setTextViewText(R.id.notify_tv_name, tvName)
        remoteViews.setTextViewText(R.id.notify_tv_content, tvContent)

        //点击通知跳转的pendingIntent
        //点击通知回到app
        var flags = 0
        // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is set.
        if(Build.VERSION.SDK_INT>=31){
            flags = PendingIntent.FLAG_IMMUTABLE
        }
        // Tapping the notification starts the app's launch intent (what QFMessageBroadcastReceiver
        // starts), which brings the app to the front; Android 12 blocks a start from a broadcast.
        val yxPendingIntent = PendingIntent.getActivity(this,0,packageManager.getLaunchIntentForPackage(packageName),flags)

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            notification = Notification.Builder(this, ChannelRegistrar.channelId).setSmallIcon(R.drawable.icon_default_head).setContentIntent(yxPendingIntent)
                .setCustomContentView(remoteViews).build()
        }
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification!!.flags = notification!!.flags or Notification.FLAG_NO_CLEAR
        startForeground(1,notification)
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY
    }
}
