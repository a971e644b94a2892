/*
 * Builds and posts notifications with custom RemoteViews layouts for live events, paid messages
 * and the daily alarm. Each one opens RouterActivity through a PendingIntent whose extras carry
 * the sender's details. loadAvatarForNotification first fetches the avatar as a circle-cropped
 * bitmap with Glide and hands all of its arguments to AvatarLoadListener. Each show method creates
 * or reuses the "Anchor online" channel on Android O and later before building. The live and paid
 * methods derive the notification id from the display id, so a newer notification from the same
 * sender replaces the older one.
 */
package app.alarm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.SpannableStringBuilder
import android.widget.RemoteViews


import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cytalix.imlib.R
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uilib.act.RouterActivity

import logging.Logger

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object NotificationHelper {

    @SuppressLint("LaunchActivityFromNotification")
    fun showLiveNotification(
        displayId: String,
        otherId: Int,
        nickName: String,
        textContent: String,
        avatar: String?,
        resource: Bitmap?,
        notifyType: Int,
        isOfficial: Boolean,
        roomId: Int?
    ) {
        // The id is the last six characters of displayId read as an Int, so "12345678" gives
        // 345678. A displayId shorter than six characters makes substring throw, and then the
        // whole string is parsed instead, so "4321" gives 4321. If that parse also fails, as with
        // "ab12", the id is 0 and all such notifications share it.
        val id = try {
            val num = displayId.substring(displayId.length - 6, displayId.length)
            Integer.parseInt(num)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                Integer.parseInt(displayId)
            } catch (_: Exception) {
                0
            }
        }
        val clzActivity = try {
            RouterActivity::class.java
        } catch (e: Exception) {
            null
        }
        if (clzActivity == null) return

        // TopApplication.instance must already be set when this runs, or each !! here throws.
        val context = TopApplication.instance!!.applicationContext
        val intent = Intent(context, clzActivity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Logger.log("+++++++++++++++++++收到广播${notifyType}--$displayId,roomId = $roomId")
            // PendingIntents with the same request code are told apart by action, not by extras.
            // Combining nickName and notifyType ("Host" and 3 give "Host3") therefore keeps one
            // PendingIntent per sender and type.
            action = "$nickName$notifyType"
            putExtra("roomId",roomId)
            putExtra("otherDisPlayID", displayId)
            putExtra("otherID", otherId)
            // A null avatar is sent as the text "null", because Kotlin's toString on a null
            // reference returns that string.
            putExtra("avatar", avatar.toString())
            putExtra("nickName", nickName)
            putExtra("notifyType", notifyType)
            putExtra("isOfficial", isOfficial)
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val pendingIntent = PendingIntent.getActivity(
            TopApplication.instance!!.applicationContext,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // FLAG_UPDATE_CURRENT on both branches writes the latest extras into an existing
                // matching PendingIntent. Android 12 and later also require a mutability flag.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // RemoteViews are inflated by the system, which is why they are described by package name
        // and layout id rather than by a View.
        val remoteViews = RemoteViews(
            TopApplication.instance!!.packageName,
            R.layout.layout_notify
        )
        remoteViews.setTextViewText(R.id.notify_tv_name, nickName)
        remoteViews.setTextViewText(R.id.notify_tv_content, textContent)
        // With no bitmap, the avatar view keeps whatever image the layout itself defines.
        if (resource != null) {
            remoteViews.setImageViewBitmap(R.id.notify_iv_avatar, resource)
        }
        // Channels exist only from API 26, and the channel must exist before notify posts to it.
        // Creating an id that already exists keeps that channel's earlier sound, light and
        // vibration settings, so the settings below take effect only the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("Anchor online", "appName", NotificationManager.IMPORTANCE_HIGH)
            mChannel.setSound(null, null)
            mChannel.enableLights(false)
            mChannel.enableVibration(false)
            mChannel.setShowBadge(true)
            (TopApplication.instance!!.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).createNotificationChannel(
                mChannel
            )
        }
        val builder = NotificationCompat.Builder(
            TopApplication.instance!!.applicationContext,
            "Anchor online"
        )
        builder.setSmallIcon(R.drawable.icon_notify)
        // setContent makes the custom layout the collapsed view, and the title and text are still
        // set on the builder alongside it.
        builder.setContent(remoteViews)
        builder.setContentText(textContent)
        builder.setContentTitle(nickName)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentIntent(pendingIntent)
        // -0x1 is 0xFFFFFFFF, which is opaque white.
        builder.setColor(-0x1)
        builder.setCategory(Notification.CATEGORY_SOCIAL)
        // VISIBILITY_PRIVATE hides the content on a secure lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        // Tapping the notification fires the PendingIntent and removes the notification.
        builder.setAutoCancel(true)
        val manager = NotificationManagerCompat.from(TopApplication.instance!!.applicationContext)
        manager.notify(id, builder.build())

    }

    /**
     * Posts the alarm reminder. The fixed action "alarm_clock", otherID -88 and notifyType 2 mark
     * it for RouterActivity. The id is computed from constants only, so every alarm notification
     * replaces the previous one, and no avatar is shown.
     */
    fun showAlarmNotification(nickName: String, textContent: String) {
        val id = try {
            val num = "-88".substring(-3, 3)
            Integer.parseInt(num)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                Integer.parseInt("-88")
            } catch (_: Exception) {
                0
            }
        }
        Logger.log("+++++++++++++++++++收到广播闹钟---88")
        val clzActivity = try {
            RouterActivity::class.java
        } catch (e: Exception) {
            null
        }
        if (clzActivity == null) return

        val context = TopApplication.instance!!.applicationContext
        val intent = Intent(context, clzActivity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action = "alarm_clock"
            putExtra("otherDisPlayID", "-88")
            putExtra("otherID", -88)
            putExtra("nickName", nickName)
            putExtra("notifyType", 2)
        }
        // The fixed action gives a single shared PendingIntent for all alarm notifications, and
        // each call refreshes its nickName extra.
        val pendingIntent = PendingIntent.getActivity(
            TopApplication.instance!!,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val remoteViews = RemoteViews(
            TopApplication.instance!!.packageName,
            R.layout.layout_notify
        )
        remoteViews.setTextViewText(R.id.notify_tv_name, nickName)
        remoteViews.setTextViewText(R.id.notify_tv_content, textContent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("Anchor online", "appName", NotificationManager.IMPORTANCE_HIGH)
            mChannel.setSound(null, null)
            mChannel.enableLights(false)
            mChannel.enableVibration(false)
            mChannel.setShowBadge(true)
            (TopApplication.instance!!.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).createNotificationChannel(
                mChannel
            )
        }

        val builder = NotificationCompat.Builder(TopApplication.instance!!, "Anchor online")
        builder.setSmallIcon(R.drawable.icon_notify)
        // The custom layout here is shown only when the notification is expanded, while the
        // collapsed form uses the standard title and text set below.
        builder.setCustomBigContentView(remoteViews)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentIntent(pendingIntent)
        builder.setColor(-0x1)
        builder.setCategory(Notification.CATEGORY_SOCIAL)
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        builder.setContentText(textContent)
        builder.setContentTitle(nickName)
        builder.setAutoCancel(true)
        val manager = NotificationManagerCompat.from(TopApplication.instance!!)
        manager.notify(id, builder.build())
    }

    /**
     * Starts an asynchronous Glide load of avatar as a circle-cropped bitmap and returns at once.
     * submit() requests the image at its original size. AvatarLoadListener receives every
     * argument, including useSpanBufferContent and spannedContent, which this method does not read
     * itself.
     */
    fun loadAvatarForNotification(
        displayId: String,
        otherId: Int,
        nickName: String,
        textContent: String,
        avatar: String?,
        notifyType: Int,
        isOfficial: Boolean = false,
        useSpanBufferContent: Boolean = false,
        spannedContent: SpannableStringBuilder? = null,
        roomId: Int? = null
    ) {
        // Using the application instance means the load is not bound to an activity's lifecycle.
        Glide.with(TopApplication.instance!!)
            .asBitmap()
            .load(avatar)
            .transform(CircleCrop())
            .listener(
                AvatarLoadListener(
                    useSpanBufferContent, displayId ?: "", otherId, nickName, textContent,
                    avatar, notifyType, isOfficial, spannedContent, roomId
                )
            )
            .submit()
    }

    /**
     * loadAvatarForNotification under the names the push handler (NotificationServiceExtension) passes: [ext] the
     * display id (or a live room's agora id), [userId] the other side, [title], [content], [avatarUrl] and [type] the
     * notification's kind, [roomId] a live room's id.
     */
    fun loadAvatarForNotification(ext: String, userId: Int, title: String, content: String, avatarUrl: String?, type: Int, roomId: Int? = null) =
        loadAvatarForNotification(displayId = ext, otherId = userId, nickName = title, textContent = content, avatar = avatarUrl, notifyType = type, roomId = roomId)

    /**
     * Builds the same kind of notification as showLiveNotification, but with
     * layout_paid_message_notify and without the roomId extra or the launcher category. When
     * spannedContent is given, it replaces textContent in the layout with its spans kept, because
     * setTextViewText accepts a CharSequence.
     */
    @SuppressLint("LaunchActivityFromNotification")
    fun showPaidMessageNotification(
        displayId: String,
        otherId: Int,
        nickName: String,
        textContent: String,
        avatar: String?,
        resource: Bitmap?,
        notifyType: Int,
        isOfficial: Boolean,
        spannedContent: SpannableStringBuilder?
    ) {
        // Uses the same id rule as showLiveNotification: the last six characters, then the whole
        // displayId, then 0.
        val id = try {
            val num = displayId.substring(displayId.length - 6, displayId.length)
            Integer.parseInt(num)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                Integer.parseInt(displayId)
            } catch (_: Exception) {
                0
            }
        }
        val clzActivity = try {
            RouterActivity::class.java
        } catch (e: Exception) {
            null
        }
        if (clzActivity == null) return

        val context = TopApplication.instance!!.applicationContext
        val intent = Intent(context, clzActivity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Logger.log("+++++++++++++++++++收到广播${notifyType}--$displayId")
            // As in showLiveNotification, the action separates PendingIntents per sender and type,
            // because the request code is always 0.
            action = "$nickName$notifyType"
            putExtra("notifyType", 1)
            putExtra("otherDisPlayID", displayId)
            putExtra("otherID", otherId)
            putExtra("avatar", avatar.toString())
            putExtra("nickName", nickName)
            putExtra("notifyType", notifyType)
            putExtra("isOfficial", isOfficial)
        }
        val pendingIntent = PendingIntent.getActivity(
            TopApplication.instance!!,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val remoteViews = RemoteViews(
            TopApplication.instance!!.packageName,
            R.layout.layout_paid_message_notify
        )
        remoteViews.setTextViewText(R.id.notify_tv_name, nickName)
        remoteViews.setTextViewText(
            R.id.notify_tv_content,
            if (spannedContent == null) textContent else spannedContent
        )

        if (resource != null) {
            remoteViews.setImageViewBitmap(R.id.notify_iv_avatar, resource)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel("Anchor online", "appName", NotificationManager.IMPORTANCE_HIGH)
            mChannel.setSound(null, null)
            mChannel.enableLights(false)
            mChannel.enableVibration(false)
            mChannel.setShowBadge(true)
            (TopApplication.instance!!.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).createNotificationChannel(
                mChannel
            )
        }

        val builder = NotificationCompat.Builder(TopApplication.instance!!, "Anchor online")
        builder.setSmallIcon(R.drawable.icon_notify)
        // Unlike the alarm notification, the custom layout here is the collapsed content view.
        builder.setContent(remoteViews)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentIntent(pendingIntent)
        builder.setColor(-0x1)
        builder.setCategory(Notification.CATEGORY_SOCIAL)
        builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        builder.setContentText(textContent)
        builder.setContentTitle(nickName)
        builder.setAutoCancel(true)
        val manager = NotificationManagerCompat.from(TopApplication.instance!!)
        manager.notify(id, builder.build())
    }

}
