/*
 * Suspend wrapper that sends a text message and its charge type through PP_NetManager.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

internal suspend fun sendTextMsgJob(msg: String, chargeType: Int) = PP_NetManager.getApi().sendTextMsg(chargeType = chargeType, msg = msg)
