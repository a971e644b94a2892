package main

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_NetManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main screen's start request (QFMainActivity.initView, through its HttpRequestDelegate): the
 * ids of all accounts the user follows. HuangListSuccess publishes them. Read as the follow-list
 * load the "getAnchorListFollowed from QFMainActivityVM" note (FollowedAnchorsContinuation) names:
 * the only list the main screen loads at start besides the blacklist (getHMDList).
 */
class HuangListRequest(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<*>?
) : suspend (CoroutineScope) -> RequestRsp<List<Int>> {
    override suspend fun invoke(scope: CoroutineScope): RequestRsp<List<Int>> =
        PP_NetManager.getApi().getAllFollowingAccountIdList()
}
