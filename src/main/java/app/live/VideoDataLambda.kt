/*
 * Callback that posts video data as a success for kind 0 and otherwise runs the captured Function0
 * with no arguments.
 */
package app.live

import app.base.model.RequestResult
import app.base.model.ResultFactory
import app.loading.ErrorInfo2
import com.cytalix.uselib.bianjava.video.LiMeVideoData

/**
 * kind 0: LiMeVideoViewModel -> videoDataLiveData <- success(LiMeVideoData)
 * else: Function0 -> invoke()
 */
class VideoDataLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null payload still posts a success result.
                val data = arg as LiMeVideoData?
                (target as LiMeVideoViewModel).videoDataLiveData.setValue(ResultFactory.success(data) as RequestResult<LiMeVideoData>)
            }
            else -> {
                val meta = arg as ErrorInfo2
                (target as Function0<*>).invoke()
            }
        }
    }
}
