/*
 * Suspending server call that follows the anchor with this id.
 */
package app.chat

import com.cytalix.uselib.net.PP_NetManager

suspend fun followAnchor(anchorId: Int) = PP_NetManager.getApi().follow(anchorId = anchorId)
