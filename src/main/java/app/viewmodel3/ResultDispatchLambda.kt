/*
 * Routes a result into one of three view models' LiveData by a kind fixed at construction; target
 * and data are cast directly, so mismatches throw.
 */
package app.viewmodel3

import app.loading.ErrorInfo2
import app.base.model.failure
import app.base.model.success
import app.viewmodel.call.DLHuntEndViewModel
import com.cytalix.uselib.bianjava.HuntRandomEntity
import com.cytalix.uselib.bianjava.PP_PersonData

// 按 kind 把结果写入对应 ViewModel 的 LiveData。
internal class ResultDispatchLambda(
        private val target: app.base.model.BaseViewModel,
        private val kind: Int,
    ) : (Any?) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(data: Any?) {
            when (kind) {
                // Kind 0 stores the list unwrapped, null included.
                0 -> (target as HuntRandomVM).huntList.setValue(data as List<HuntRandomEntity>?)
                // Only errorCode from the ErrorInfo2 reaches failure.
                1 -> with(target as AccountViewModel) {
                    val e = data as ErrorInfo2
                    statusData.setValue(failure(this, e.errorCode))
                }
                else -> (target as DLHuntEndViewModel).personData.setValue(
                    success(data as PP_PersonData?)
                )
            }
        }
    }
