package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

// The API's other parameters keep their defaults.
internal suspend fun requestAnchorInfo(id: Int): Any? {
    val action = PP_NetManager.getApi()
    // Only anchorId is passed, and id goes through unchanged.
    return action.hqAnchorInfo(userId = id)
}
