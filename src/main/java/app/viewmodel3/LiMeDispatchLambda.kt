/*
 * Routes one callback to three destinations by a kind fixed at construction; each branch casts
 * target and data directly, so mismatched types throw when invoked.
 */
package app.viewmodel3

import app.lime.MultiBeamDelegate
import app.loading.ErrorInfo2
import app.base.model.failure
import app.viewmodel.call.RequestCallViewModel
import com.cytalix.uselib.bianjava.multi.LiMeMultiData

// 按 kind 分发：写入错误结果，或刷新多人房数据（为空时以房间号构造失败数据）。
internal class LiMeDispatchLambda(
        private val target: Any?,
        private val kind: Int,
    ) : (Any?) -> Unit {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(data: Any?) {
            when (kind) {
                // Kind 0 needs an AccountViewModel target and ErrorInfo2 data; only errorCode
                // reaches failure.
                0 -> with(target as AccountViewModel) {
                    val e = data as ErrorInfo2
                    resultData.setValue(failure(this, e.errorCode))
                }
                // Kind 1 uses target as a nullable room id: target 1234 with null data refreshes
                // with roomId 1234 and joinRoomErrorCode -1.
                1 -> {
                    val multiData = data as LiMeMultiData?
                    if (multiData != null) {
                        MultiBeamDelegate.refreshMultiData(multiData)
                    } else {
                        MultiBeamDelegate.refreshMultiData(LiMeMultiData().apply {
                            roomId = (target as Int?) ?: 0
                            joinRoomErrorCode = -1
                        })
                    }
                }
                else -> with(target as RequestCallViewModel) {
                    val e = data as ErrorInfo2
                    personData.setValue(failure(this, e.errorCode))
                }
            }
        }
    }
