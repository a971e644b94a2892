/*
 * Two-way callback: branch 0 writes a failure with the error code into an AudienceViewModel's
 * audienceLiveData, and any other branch writes a cost-record list as success into a
 * CostRecordViewModel.
 */
package app.live

import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.CostRecordData
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.base.model.failure
import app.base.model.success
import app.viewmodel3.CostRecordViewModel

class ListUpdateLambda(
    val owner: BaseViewModel,
    val branch: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any = when (branch) {
        0 -> {
            val errorInfo = p1 as ErrorInfo2
            (owner as AudienceViewModel).audienceLiveData.setValue(owner.failure(errorInfo.errorCode))
            Unit
        }

        else -> {
            // The cast accepts null, which is then wrapped as a success with no list rather than
            // as a failure.
            val costRecords = p1 as List<CostRecordData>?
            (owner as CostRecordViewModel).costRecords.setValue(success(costRecords) as RequestResult<List<CostRecordData>>)
            Unit
        }
    }
}
