/*
 * Suspend block that files a report through the API, passing roomId as the target user id and a
 * request body built from the reason, image URLs and report type, then returns the raw response.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory
import kotlinx.coroutines.CoroutineScope

internal class ReportCoroutine2(
    private val roomId: Int,
    private val reason: String,
    private val imageUrls: Array<String>,
    private val reportType: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        PP_NetManager.getApi().report(
            targetUserId = roomId,
            body = PP_RequestBodyFactory.buildReportBody(reason, imageUrls, reportType)
        )
}
