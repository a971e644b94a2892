/*
 * Suspends on the API call that marks the followed accounts' moments as read.
 */
package app.moment2

import com.cytalix.uselib.net.PP_NetManager

suspend fun setFollowingReadCoroutine() = PP_NetManager.getApi().setFollowingMomentRead()
