/*
 * Builds the report body from the message, its image URLs as an array and the reason as a string.
 * It then suspends on the premium message report call.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

suspend fun PremiumReportFetch(messageType: Int, messageId: String, imageUrls: List<String>, reportReason: Int, targetUserId: Int): Any? {
    val api = PP_NetManager.getApi()
    val body = PP_RequestBodyFactory.buildReportPremiumBody(messageType, messageId, imageUrls.toTypedArray(), reportReason.toString(), targetUserId)
    return api.reportPremiumMessage(body = body)
}
