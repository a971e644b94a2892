package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

//升级检查
suspend fun appUpdate() = PP_NetManager.getApi().getAppVersion()
