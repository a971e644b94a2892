/*
 * Suspends on the network API to unfollow the given anchor, returning its result.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

suspend fun cancelFollowAnchor(anchorId: Int): Any? = PP_NetManager.getApi().cancelFollow(anchorId = anchorId)
