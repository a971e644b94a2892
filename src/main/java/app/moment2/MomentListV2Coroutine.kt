/*
 * Fetches a V2 moment page by type: 1 hot, 2 new, 3 private, and any other value following. On
 * page 0 it first clears the view model's shown-ID set, so a refresh shows moments again.
 */
package app.moment2

import com.cytalix.uselib.net.PP_NetManager

suspend fun momentListV2Coroutine(type: Int, page: Int, viewModel: MomentListVM) = run {
    if (page == 0) {
        viewModel.reportedMomentIds.clear()
    }
    when (type) {
        1 -> PP_NetManager.getApi().getHotMomentListV2(currentCount = page)
        2 -> PP_NetManager.getApi().getNewMomentListV2(currentCount = page)
        3 -> PP_NetManager.getApi().getPrivateMomentList(currentCount = page)
        else -> PP_NetManager.getApi().getFollowingMomentListV3(currentCount = page)
    }
}
