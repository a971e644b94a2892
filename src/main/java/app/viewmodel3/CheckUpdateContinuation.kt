/*
 * Requests the app status from the check-server API, sending a fixed channel id, the client
 * version and the DeviceChannelUtil result as the device UUID, and returns the raw response.
 */
package app.viewmodel3

import app.download.DeviceChannelUtil
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty

// ── checkUpdate  from DengluZhuceActivityVM ───────────────────────────────
suspend fun checkUpdate(): Any {
    val ctx     = TopApplication.instance
    val channel = DeviceChannelUtil.getDeviceChannleID(ctx)
    val res     = PP_NetManager.checkServerApi.getAppStatus(
        channelId = 149, clientVersion = NetProperty.VERSION, deviceUUID = channel)
    return res
}
