/*
 * Removes moments from a fetched page that are locally stored as reported, that come from blocked
 * accounts, or that were already shown, then posts the page to the view model's LiveData. The
 * shown-ID set grows with each page and is cleared on page 0 by momentListV2Coroutine, so later
 * pages leave out repeats.
 */
package app.moment2

import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.bianjava.MomentPageEntity
import app.base.model.RequestResult
import app.actions.UserSession

fun momentFilterCoroutine(
    it: MomentPageEntity?,
    viewModel: MomentListVM,
    page: Int,
) {

    if (it != null) {
        it.setInit(page == 0)
        val moments = it.moments
        // 过滤动态
        val report = arrayListOf<Int>()
        // Both ID sets are read from one preference file per account, and toInt throws on any
        // stored entry that is not numeric.
        SPUtils.getInstance("${UserSession.accountId()}USER_REPORT")
            .getStringSet("MomentReportSet")
            .forEach { report.add(it.toInt()) }
        val black = arrayListOf<Int>()
        SPUtils.getInstance("${UserSession.accountId()}USER_REPORT")
            .getStringSet("AccountBlackSet")
            .forEach { black.add(it.toInt()) }
        val targetMoments =
            moments?.filter { moment ->
                moment.accountId !in black &&
                        moment.momentId !in report &&
                        moment.momentId !in viewModel.reportedMomentIds
            }
        // 记录已展示的动态ID
        it.filterMoments = targetMoments
        viewModel.reportedMomentIds.addAll(targetMoments.orEmpty().map { moment -> moment.momentId })
    }

    // A null entity is still posted as a success.
    viewModel.momentPageResult.postValue(app.base.model.success(it) as RequestResult<MomentPageEntity>)
}
