/*
 * Stores an incoming message and its conversation, then on the main thread fills in a translation
 * if needed before the message is published. Every path except a missing HTTP client ends in the
 * local handler, which merges the message again, dispatches it through AVIMManager, logs an
 * analytics event for type 7 messages, and may show a notification and vibrate. Translation is
 * skipped when the per-account setting is off, a translation already exists, the message is an
 * activity, or the text parses as an integer.
 */
package app.avim.sync

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.actions.UserSession
import app.analytics.EventTracker2
import app.conversation.RoomConversation
import app.conversation.RoomMessage
import app.download.TranslateRequest
import logging.Logger
import app.alarm.NotificationHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.cytalix.dblib.DbSyncUtils
import com.cytalix.imlib.R
import com.cytalix.imlib.bianjava.MessageParseBean
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.net.PP_NetManager
import jm.Tips
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun onReceiveMessage(
    conversation: RoomConversation,
    message: RoomMessage,
    parseBean: MessageParseBean
) {
    // Holding the AVIMManager class monitor keeps these two merges from interleaving with other
    // code that locks the same object. The conversation is merged before its message.
    synchronized(AVIMManager::class.java) {
        DbSyncUtils.mergeConversation(conversation, true)
        DbSyncUtils.mergeMessage(message)
    }
    withContext(Dispatchers.Main) {
        // The work is launched in GlobalScope on Main, so it is not cancelled with the caller and
        // runs after the current main-thread task.
        fun handleReceiverTranslateResult(newRoomMessage: RoomMessage) {
            GlobalScope.launch(Dispatchers.Main) {
                // Merging again stores any transMessage that was set after the first merge above.
                DbSyncUtils.mergeMessage(newRoomMessage)
                AVIMManager.dispatchBeanUpdate(newRoomMessage)
                Logger.log(
                    "收到消息是否处于前台---------- ${AppUtils.isAppForeground()} || ${GsonUtils.toJson(newRoomMessage)}"
                )
                //埋点：收到解锁消息
                if (message.type == 7) {
                    // The event fields use the outer message, which is the same object on every
                    // call path here.
                    val trackBean = message.paidMessage
                    val trackData =
                        JSONObject().apply {
                            // For example, sendType 2 gives "single", while a null paidMessage or
                            // an unknown value gives an empty string.
                            put(
                                "send_type", when (trackBean?.sendType) {
                                    1 -> "auto"
                                    2 -> "single"
                                    3 -> "multi"
                                    else -> ""
                                }
                            )
                            put("anchor_id", message.awayDisId)
                            put("gift_id", trackBean?.premiumMessageGiftId ?: 0)
                            put("gift_name", trackBean?.premiumMessageGiftName ?: "")
                            put("gift_coins", trackBean?.premiumMessageGiftPrice ?: 0)
                        }
                    EventTracker2.trackEvent(
                        "receive_lock_message",
                        trackData
                    )
                }
                // Highlighted text shown for media messages in the notification
                val builder = SpannableStringBuilder()
                // The notification text is built on every call but is only passed on for type 3
                // messages.
                val sentText = Tips.getSent_a_string()
                val mediaText = Tips.getMedia_message()
                builder.append(sentText).append(mediaText)
                // If sentText has 5 characters and mediaText has 13, black covers 0 to 5 and the
                // accent colour covers 5 to 18. EXCLUSIVE_INCLUSIVE lets a span grow over text
                // appended at its end.
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(com.blankj.utilcode.util.Utils.getApp(), R.color.black)),
                    0,
                    sentText.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#29E0C9")),
                    sentText.length,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // A notification is considered when the app is in the background, or in the
                // foreground when MessageBridge allows it for this sender.
                if (!AppUtils.isAppForeground() || MessageBridge.shouldNotifyInForeground(parseBean.awayAccountId)) {
                    // A sender whose disId equals the user's customDisplayAccountId bypasses
                    // stranger blocking and is titled with the app name plus "Team".
                    val isSelfTeam = parseBean.awayDisId == UserSession.currentPerson?.customDisplayAccountId
                    val awayAccountId = parseBean.awayAccountId
                    val person = UserSession.currentPerson
                    // When strangers are blocked, only known accounts may notify
                    val notBlocked = if (person != null && person.blockStrangerMessageStatus == 1) {
                        (AVIMManager.contactAccountIds.value as List<*>).contains(awayAccountId)
                    } else true
                    if (notBlocked || isSelfTeam) {
                        // Only type 3 messages pass the highlighted media text; other types pass
                        // null.
                        NotificationHelper.showMessageNotification(
                            parseBean.awayDisId,
                            parseBean.awayAccountId,
                            if (parseBean.awayDisId == UserSession.currentPerson?.customDisplayAccountId) {
                                "${TopApplication.instance!!.getString(R.string.app_name)} Team"
                            } else parseBean.awayNickname,
                            parseBean.pushContent,
                            parseBean.awayAvatar,
                            0,
                            parseBean.awayDisId == UserSession.currentPerson?.customDisplayAccountId,
                            parseBean.type == 3,
                            if (parseBean.type == 3) builder else null
                        )
                    }
                    // Vibration happens whenever this branch is entered, even when the
                    // notification itself was withheld.
                    com.blankj.utilcode.util.VibrateUtils.vibrate(300L)
                }
            }
        }

        // Translate only when enabled and the message has no translation yet
        if (
            (!com.blankj.utilcode.util.SPUtils.getInstance("").getBoolean(UserSession.accountId().toString() + "message_translate")
                || !message.transMessage.isNullOrEmpty())
            || message.isActivity == 1
        ) {
            // The message is published as is, without calling the translator.
            handleReceiverTranslateResult(message)
            return@withContext
        }
        // Returning here skips the handler, so nothing is dispatched or notified for this message.
        if (PP_NetManager.mOkHttpClient == null) return@withContext
        val messageContent = if (message.type == 7) {
            // Integer-only paid text is copied as its own translation. For example, "42" becomes
            // transMessage "42".
            message.paidMessage?.textContent?.toIntOrNull()?.let {
                message.transMessage = message.paidMessage?.textContent ?: ""
                handleReceiverTranslateResult(message)
                return@withContext
            }
            message.paidMessage?.textContent ?: ""
        } else message.content
        // The same integer shortcut applies to other types, using content.
        if (message.type != 7 && messageContent?.toIntOrNull() != null) {
            message.transMessage = messageContent
            handleReceiverTranslateResult(message)
            return@withContext
        }
        // Type 1 sends the title and content joined by a newline. A successful non-empty result is
        // trimmed before it is stored.
        TranslateRequest.translate(
            when (message.type) {
                1 -> "${message.title} \n $messageContent"
                7 -> message.paidMessage?.textContent
                else -> messageContent
            } ?: "",
            { ret -> // empty or failed: the original text (as MultiActionLambda2 variant 2)
                message.transMessage = (ret.data as? CharSequence)?.takeIf { ret.success && it.isNotEmpty() }?.toString()?.trim()
                    ?: (if (message.type == 7) message.paidMessage?.textContent else message.content) ?: ""
                handleReceiverTranslateResult(message) }
        )
    }
}
