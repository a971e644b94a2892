/*
 * Filters one page of moments and then posts it. It drops moments the user reported, which are
 * stored as id strings in preferences, and moments already delivered on earlier pages. It then
 * records the ids that remain in the view model.
 */
package app.viewmodel3

import app.actions.UserSession
import app.base.model.ResultFactory
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.bianjava.MomentPageEntity

class MomentListFilterCoroutine(
    private val pageEntity: MomentPageEntity?,
    private val viewModel: PersonDetailViewModel,
    private val pageIndex: Int,
) {
    fun filterMoments() {
        pageEntity?.apply {
            setInit(pageIndex == 0)
            val moments = getMoments()
            val disMomentSet: Set<String> = SPUtils.getInstance(UserSession.userKey() + "USER_REPORT")
                .getStringSet("MomentReportSet")
            val disMomentIdList: MutableList<Int> = ArrayList<Int>()
            for (s in disMomentSet) {
                // Each stored id must parse as an Int. A non-numeric entry throws
                // NumberFormatException and the page is never posted.
                val momentId = Integer.parseInt(s)
                disMomentIdList.add(momentId)
            }
            val requestMomentIdSet =
                viewModel.requestedAccountIds
            // skip reported moments and moments already delivered on earlier pages
            val realList = moments?.filter { moment ->
                val momentId = moment.momentId
                !disMomentIdList.contains(momentId) && !requestMomentIdSet.contains(momentId)
            }
            setFilterMoments(realList)

            // Ids are added only after filtering, so an id repeated within one page passes both
            // times: ids 5 and 5 both stay.
            requestMomentIdSet.addAll(
                realList?.map { m ->
                    m.momentId
                } ?: emptyList()
            )
        }
        // A null page skips filtering but is still posted as a success holding null.
        @Suppress("UNCHECKED_CAST")
        viewModel.momentPageLiveData.postValue(ResultFactory.success(pageEntity) as app.base.model.RequestResult<MomentPageEntity>)
    }
}
