/*
 * Fetches the list of followed account ids through the shared API client.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun MainViewModel.followedAnchorListCoroutine() =
    PP_NetManager.getApi().getAllFollowingAccountIdList()
