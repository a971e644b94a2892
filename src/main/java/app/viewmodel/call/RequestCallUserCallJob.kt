/*
 * Sends a call request to targetId; callType goes out as the isRandomMatch parameter.
 */
package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

class RequestCallUserCallJob(private val targetId: Int, private val callType: Int) {

    suspend fun run() = PP_NetManager.getApi().userCallV2(anchorId = targetId, isRandomMatch = callType)
}
