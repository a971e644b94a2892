package app.viewmodel3

import app.download.DeviceChannelUtil
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty

suspend fun DengluZhuceActivityVM.checkAttributionCoroutine() =
    PP_NetManager.checkServerApi.checkAfAttribution(
        channelId = DeviceChannelUtil.getChannel(TopApplication.instance)!!,
        afId = DeviceChannelUtil.getChannel(TopApplication.instance)!!,
        version = NetProperty.VERSION,
        versionCode = 149,
    )
