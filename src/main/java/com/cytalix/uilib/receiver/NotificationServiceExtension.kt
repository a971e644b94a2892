/*
 * Replaces OneSignal's own display of remote pushes with custom notifications. Each received event
 * first has its system notification cancelled by id. In the foreground the event is simply
 * completed. In the background the title, or else the "type" key of the additional data, picks a
 * branch, and each branch hands the user id, avatar URL and a numeric type to NotificationHelper.
 * The event is completed with null at the end, so OneSignal shows nothing itself.
 */
package com.cytalix.uilib.receiver

import android.app.NotificationManager
import android.content.Context
import app.alarm.NotificationHelper
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.AdditionalData
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import logging.Logger

/**
 * 通知扩展服务 - 处理OneSignal通知
 * 功能：
 * 1. 根据不同type值显示不同类型的通知
 */
class NotificationServiceExtension : OneSignal.OSRemoteNotificationReceivedHandler {

    override fun remoteNotificationReceived(context: Context?, event: OSNotificationReceivedEvent?) {
        val notification = event?.notification
        // If additionalData is null this becomes the text "null", which Gson parses to null, so
        // the live-stream branches then skip their data block.
        val jsonString = notification?.additionalData.toString()
        val title = notification?.title ?: ""
        val content = notification?.body ?: ""


        Logger.log("推送过来的消息title:NotificationServiceExtension  ${event?.notification?.title}     content: ${event?.notification?.body}           body: ${event?.notification?.additionalData} ")

        // Stops early when the event carries no notification; everything below works on a non-null
        // one.
        val builder = notification ?: return
        val id = builder.androidNotificationId

        val isAppRunning = AppUtils.isAppForeground(TopApplication.Companion.getContext().packageName)  //检测是否前台运行
        Logger.log("推送过来的消息title: ${title}     content: ${content}       body: ${content}-----------------${jsonString}   \n isAppRunning:${isAppRunning}\n id:${id}")

        // 取消原始系统通知
        val notificationManager = TopApplication.Companion.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears any notification already posted under the OneSignal id, so only the one
        // NotificationHelper builds stays visible.
        notificationManager.cancel(builder.androidNotificationId)

        // Completing with null here means a push that arrives while the app is in front shows no
        // notification at all.
        if (AppUtils.isAppForeground(TopApplication.Companion.getContext().packageName)) {
            event?.complete(null)
            return
        } else {
            //App在后台，需要显示通知
            // 其他推送消息：异步加载头像后显示
            if (title == "Amazing Live-stream") {
                val data = Gson().fromJson(jsonString, AdditionalData::class.java)
                val dataStr = data?.toString() ?: "解析为空"
                Logger.log("推送过来的消息Json: $dataStr")
                if (data != null) {
                    if (data.agoraRoomId == null) {
                        event?.complete(null)
                        return
                    }
                    NotificationHelper.loadAvatarForNotification(ext = data.agoraRoomId ?: "0", userId = data.host, title = title, content = content, avatarUrl = data.corver,type = 1)
                }

            }

            // Same handling as the branch above, but roomId is also passed through.
            if (title == "Premium Live-stream") {
                val data = Gson().fromJson(jsonString, AdditionalData::class.java)
                val dataStr = data?.toString() ?: "解析为空"
                Logger.log("推送过来的消息Json: $dataStr")
                if (data != null) {
                    if (data.agoraRoomId == null) {
                        event?.complete(null)
                        return
                    }
                    NotificationHelper.loadAvatarForNotification(
                        ext = data.agoraRoomId ?: "0",
                        userId = data.host,
                        title = title,
                        content = content,
                        avatarUrl = data.corver,
                        type = 1,
                        roomId = data.roomId
                    )
                }
            }

            // 其他推送消息：异步加载头像后显示
            if (title == "Message") {
                // 消息格式: 内容|ext|标题|用户id|头像
                val fields = content.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val ext = fields[1]
                val msgContent = fields[0]
                val msgTitle = fields[2]
                val userId = if (fields.size > 3) fields[3].toInt() else 0
                val avatarUrl = if (fields.size > 4) fields[4] else ""
                Logger.d("推送过来的消息Json:Message解析 ", fields[0])

                NotificationHelper.loadAvatarForNotification(
                    ext = ext,
                    userId = userId,
                    title = msgTitle,
                    content = msgContent,
                    avatarUrl = avatarUrl,
                    type = 0,
                )

            } else {
                // This branch runs for every title except "Message", including both live-stream
                // titles, and dispatches on the "type" key of the additional data.
                val bodyJson = notification?.additionalData ?: return
                // Uses the throwing getters with no catch here, so DisplayAccountId, AnchorId,
                // Avatar and AnchorName must all be present; the title becomes the anchor name
                // plus " is ONLINE".
                if (bodyJson.optString("type") == "AnchorOnline") {
                    val tringimgU = bodyJson.getString("DisplayAccountId")
                    val anchorId = bodyJson.getInt("AnchorId")
                    val avatar = bodyJson.getString("Avatar")
                    val anchorName = bodyJson.getString("AnchorName")
                    NotificationHelper.loadAvatarForNotification(ext = tringimgU, userId = anchorId, title = anchorName + " is ONLINE", content = content, avatarUrl = avatar, type = 3)
                }
                // Reads momentId and avatar from the nested "moment" object and shows type 4 with
                // the fixed ext "-88"; any parse error is logged and nothing is shown.
                if (bodyJson.optString("type") == "FollowingMomentUpdated")
                    try {
                        val momentId = bodyJson.getJSONObject("moment").getInt("momentId")
                        val photoUrl = bodyJson.getJSONObject("moment").getString("avatar")
                        val nickName = bodyJson.getJSONObject("moment").getString("nickName")
                        NotificationHelper.showLiveNotification("-88", momentId, "Zaki Chat", content, photoUrl, null, 4, false, null)
                    } catch (e: Exception) {
                        Logger.log("推送过来的消息moment解析失败: ${e.message}")
                    }
            }
        }
        // Completing with null stops OneSignal from posting its own copy after the custom one.
        event?.complete(null)
    }
}
