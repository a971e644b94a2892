package app.chat

import com.cytalix.uselib.bianjava.RequestRsp
import kotlinx.coroutines.CoroutineScope

/**
 * PremiumReportFetch in the form ImageVideoViewerDialogFragment builds it (the reported account,
 * the reason, the media URLs, the premium gift price, the message id and an unused continuation):
 * the request block handed to ReportViewModel.request. The premium gift price stands in the
 * messageType slot, the message id is sent as its string.
 */
fun PremiumReportFetch(
    targetUserId: Int,
    reason: String,
    imageUrls: List<String>,
    messageType: Int,
    messageId: Int,
    continuation: Any?
): suspend CoroutineScope.() -> RequestRsp<String> = {
    val api = com.cytalix.uselib.net.PP_NetManager.getApi()
    val body = com.cytalix.uselib.net.PP_RequestBodyFactory.buildReportPremiumBody(
        messageType, messageId.toString(), imageUrls.toTypedArray(), reason, targetUserId)
    api.reportPremiumMessage(body = body)
}
