/*
 * Private suspend helper that forwards a mic status to the network API's memberOpenMic.
 */
package app.lime

import com.cytalix.uselib.net.PP_NetManager

private suspend fun memberOpenMic(micStatus: Int) = PP_NetManager.getApi().memberOpenMic(micStatus = micStatus)
