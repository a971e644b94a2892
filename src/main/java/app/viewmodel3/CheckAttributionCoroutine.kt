package app.viewmodel3

import app.download.DeviceChannelUtil
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty

suspend fun DengluZhuceActivityVM.checkAttributionCoroutine() =
    PP_NetManager.checkServerApi.checkAfAttribution(
        channelId = DeviceChannelUtil.getDeviceChannleID(TopApplication.instance)!!,
        afId = DeviceChannelUtil.getDeviceChannleID(TopApplication.instance)!!,
        version = NetProperty.VERSION,
        versionCode = 149,
    )
