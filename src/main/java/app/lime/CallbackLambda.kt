/*
 * Turns one-argument callbacks into a single Function1 whose behavior is picked by which. 0
 * forwards video data to another function, 1 stores a success result in a view model, and any
 * other value starts a timer on a video fragment.
 */
package app.lime

import app.base.model.ResultFactory
import app.base.model.RequestResult
import app.base.model.BaseViewModel
import app.viewmodel.call.DLEndFragmentVM
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.video.LiMeMember
import com.cytalix.uselib.bianjava.video.LiMeVideoData

internal class CallbackLambda(private val receiver: Any, private val which: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (which) {
            0 -> {
                // A null result is dropped here and never forwarded.
                val cast = result as LiMeVideoData?
                if (cast != null) {
                    (receiver as Function1<LiMeVideoData, Unit>).invoke(cast)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as DLEndFragmentVM).enterPriChaStatus.setValue(ResultFactory.success(result as PP_EnterPriChaData?) as RequestResult<PP_EnterPriChaData>)
            }
            else -> {
                // Any which other than 0 or 1 lands here, so the receiver must be a
                // LiMeVideoOpFragment and the result a non-null LiMeMember, or the casts throw.
                val data = result as LiMeMember
                val fragment = receiver as LiMeVideoOpFragment
                fragment.showTimer(fragment.videoData.roomId, data.roleType, data.accountId)
            }
        }
    }
}
