package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun QFMainActivityVM.followedAnchorListCoroutine() =
    PP_NetManager.getApi().getAllFollowingAccountIdList()
