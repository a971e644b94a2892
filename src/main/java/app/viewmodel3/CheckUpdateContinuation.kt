package app.viewmodel3

import app.download.DeviceChannelUtil
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.net.PP_NetManager
import jm.NetProperty

// ── checkUpdate  from DengluZhuceActivityVM ───────────────────────────────
suspend fun checkUpdate(): Any {
    val ctx     = TopApplication.Companion.getInstance()
    val channel = DeviceChannelUtil.getDeviceChannleID(ctx)
    // Sends the fixed appId 149 with this build's version and device channel, and returns the raw
    // response untyped.
    val res     = PP_NetManager.getCheckServerApi().getAppStatus(
        appId = 149, version = NetProperty.VERSION, channel = channel)
    return res
}
