/*
 * Starts a call to targetId, with callType sent as the isRandomMatch field; exceptions reach the
 * caller.
 */
package app.viewmodel.call

import com.cytalix.uselib.net.PP_NetManager

suspend fun userCallV2(targetId: Int, callType: Int) = PP_NetManager.getApi().userCallV2(anchorId = targetId, isRandomMatch = callType)
