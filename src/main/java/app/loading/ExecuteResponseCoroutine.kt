/*
 * Turns a RequestRsp into one of three outcomes: code 0 passes its data to the business block, -47
 * posts two EventBus messages, and any other code throws ApiException with a message taken from
 * ResultCodes for the current language.
 */
package app.loading

import app.language.LanguageUtils
import app.result.ResultCodes
import com.cytalix.uselib.bianjava.RequestRsp
import event.bus.EventMessage
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * 请求数据异常
 *
 * @param block 业务逻辑 -> 最终响应结果
 */
internal suspend fun RequestRsp<Any?>.executeResponse(
    scope: CoroutineScope,
    block: suspend CoroutineScope.(Any?) -> Unit
) {
    val rsp = this
    if (rsp.retCode == 0) {
        val data = rsp.data
        block.invoke(scope, data)
    } else {
        // This branch returns normally, without calling block and without throwing.
        if (rsp.retCode == -47) {
            EventBus.getDefault().post(EventMessage("EVENT_KICKEDOUT"))
            EventBus.getDefault().post(EventMessage("EVENT_BLOCKED", rsp.message))
        } else {
            // Uses messageAr for Arabic, messageTr when the language equals supportedLanguages[2],
            // and messageEn otherwise; if no entry has this code, the server message is used.
            val language = if (LanguageUtils.isArabic()) {
                ResultCodes.messages.find { it.code == rsp.retCode }?.messageAr
            } else if (LanguageUtils.getLanguage2() == LanguageUtils.supportedLanguages[2]) {
                ResultCodes.messages.find { it.code == rsp.retCode }?.messageTr
            } else {
                ResultCodes.messages.find { it.code == rsp.retCode }?.messageEn
            }
            throw ApiException(rsp.retCode, language ?: rsp.message)
        }
    }
}
