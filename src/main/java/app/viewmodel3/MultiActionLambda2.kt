/*
 * One callback type serves three uses, and the variant decides which casts apply to payload,
 * target and the argument, so a mismatched variant fails at its first cast. The last branch passes
 * the message to payload whether the request succeeded or not.
 */
package app.viewmodel3

import app.base.model.RequestResult
import app.conversation.RoomMessage
import app.download.ToastUtil
import app.loading.ErrorInfo2
import app.moment2.MomentVM
import java.io.Serializable

/** 按 [variant] 执行不同回调：0 投递消息，1 失败提示，其余根据请求结果设置 transContent 并回调 [payload]。 */
internal class MultiActionLambda2(
    private val variant: Int,
    private val payload: Serializable,
    private val target: Any,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> (target as FollowLiveDataVM).messageLive.setValue(payload as String)
            1 -> {
                // The argument is only checked by this cast, and its fields go unused.
                p1 as ErrorInfo2
                (target as MomentVM).onRequestFailed()
                ToastUtil.show(payload as String)
            }
            else -> {
                p1 as RequestResult<*>
                when {
                    p1.success -> {
                        val t1 = p1.data
                        // Success with non-empty text stores the trimmed text, for example data "
                        // hi " gives "hi". Success with null, non-text or empty data falls back to
                        // the message's own text.
                        if (t1 !is CharSequence || t1.isEmpty()) {
                            val message = target as RoomMessage
                            when (message.type) {
                                // Type 7 messages take their text from paidMessage, and all other
                                // types take it from content. Missing text becomes an empty
                                // string.
                                7 -> message.transContent = message.paidMessage?.textContent ?: ""
                                else -> message.transContent = message.content ?: ""
                            }
                        } else {
                            val message = target as RoomMessage
                            message.transContent = t1.toString().trim()
                        }
                        (payload as Function1<RoomMessage, Unit>).invoke(target as RoomMessage)
                    }
                    else -> {
                        val message = target as RoomMessage
                        when (message.type) {
                            7 -> message.transContent = message.paidMessage?.textContent ?: ""
                            else -> message.transContent = message.content
                        }
                        (payload as Function1<RoomMessage, Unit>).invoke(target as RoomMessage)
                    }
                }
            }
        }
    }
}
