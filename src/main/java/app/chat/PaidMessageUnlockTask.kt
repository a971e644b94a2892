/*
 * Requests the paid-message unlock list and sends the page index as the anchorId argument.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

class PaidMessageUnlockTask(private val pageIndex: Int) {
	suspend fun run(): Any = PP_NetManager.getApi().getPaidMessageUnlockList(anchorId = pageIndex)
}
