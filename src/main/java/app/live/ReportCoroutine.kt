/*
 * Builds a report request body from the text and the optional string array, always passing 0 as
 * the third argument, and sends it for target id i.
 */
package app.live

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

object ReportCoroutine {

    suspend fun reportCoroutine(i: Int, str: String, strArr: Array<String?>?): Any? {
        val api = PP_NetManager.getApi()
        val buildReportBody = PP_RequestBodyFactory.buildReportBody(str, strArr, 0)
        return api.report(targetId = i, body = buildReportBody)
    }
}
