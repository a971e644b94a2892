/*
 * Callback that posts to a view model chosen by kind: kind 0 turns an error into a video-data
 * failure, and any other kind posts a hunt random entity as a success.
 */
package app.live

import app.base.model.RequestResult
import app.base.model.ResultFactory
import app.base.model.BaseViewModel
import app.loading.ErrorInfo2
import app.viewmodel3.HuntRandomViewModel
import com.cytalix.uselib.bianjava.HuntRandomEntity

/**
 * Parameterized by [kind]:
 * - 0 -> LiMeVideoViewModel.videoDataLiveData <- failure(ErrorInfo2)
 * - else -> HuntRandomViewModel.randomEntity <- success(HuntRandomEntity)
 */
class RoomEntityLambda(
    private val target: BaseViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val meta = arg as ErrorInfo2
                val vm = target as LiMeVideoViewModel
                // Both the error code and the message are passed on, unlike the gift-wall failure
                // in MultiOpLambda.
                vm.videoDataLiveData.setValue(ResultFactory.failure(vm, meta.errorCode, meta.errorMsg))
            }
            else -> {
                // A null entity still posts a success.
                val entity = arg as HuntRandomEntity?
                (target as HuntRandomViewModel).randomEntity.setValue(ResultFactory.success(entity) as RequestResult<HuntRandomEntity>)
            }
        }
    }
}
