/*
 * Suspends on the network API to follow the given anchor, returning its raw result.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

suspend fun followAnchor(anchorId: Int): Any? = PP_NetManager.getApi().follow(anchorId = anchorId)
