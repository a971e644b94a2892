/*
 * Suspending server call that blocks the anchor with this id.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

suspend fun blackAnchor(anchorId: Int) = PP_NetManager.getApi().blackAnchor(accountId = anchorId)
