/*
 * Reports several moments as read in one network request.
 */
package app.moment2

import com.cytalix.uselib.net.PP_NetManager
import com.cytalix.uselib.net.PP_RequestBodyFactory

/** 批量上报动态已读。 */
suspend fun setMomentReadBatch(momentIds: ArrayList<Int>) = run {
    // Wraps the id list as a JSON body under the key momentIds.
    val body = PP_RequestBodyFactory.buildJsonRequestBody(mapOf("momentIds" to momentIds))
    PP_NetManager.getApi().momentReadBatch(body = body)
}
