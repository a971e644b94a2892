/*
 * Fetches anchor info for one id, which is sent to the API as its userId argument.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

class AnchorInfoTask(private val anchorId: Int) {
	suspend fun run(): Any = PP_NetManager.getApi().hqAnchorInfo(userId = anchorId)
}
