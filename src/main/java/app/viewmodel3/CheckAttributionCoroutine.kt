/*
 * Queries the check server's attribution endpoint with the device channel id, client version and a
 * fixed channel id.
 */
package app.viewmodel3

import app.download.DeviceChannelUtil
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty

suspend fun LoginRegisterViewModel.checkAttributionCoroutine() =
    PP_NetManager.checkServerApi.checkAfAttribution(
        deviceUUID = DeviceChannelUtil.getDeviceChannleID(TopApplication.instance)!!,
        idfa = DeviceChannelUtil.getDeviceChannleID(TopApplication.instance)!!,
        clientVersion = NetProperty.VERSION,
        channelId = 149,
    )
