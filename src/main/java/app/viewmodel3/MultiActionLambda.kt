/*
 * Delivers one callback result according to kind. Kind 0 puts a person into a FollowLiveDataVM,
 * kind 1 posts a success message to an AccountViewModel, and kind 2 posts popular users to a
 * DLHuntEndViewModel. Any other kind finishes a wheel spin on a LiMeVideoOpFragment. The target
 * and the result are cast to the types each kind expects, so a mismatched pair fails the cast.
 */
package app.viewmodel3

import app.analytics.EventTracker2
import app.base.model.success
import app.live.UserWheelCoroutine
import app.live.VideoOpViewModel
import app.live.WheelResultCallback
import app.viewmodel.call.DLHuntEndViewModel
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import org.json.JSONObject

class MultiActionLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {

        when (kind) {

            0 -> {

                // This is a nullable cast, so a null result is stored as null.
                val userData = it as PP_PersonData?

                (target as FollowLiveDataVM).personLive.setValue(userData)
            }

            1 -> {

                val msg = it as String

                (target as AccountViewModel).resultLiveData.setValue(success(msg))
            }

            2 -> {

                @Suppress("UNCHECKED_CAST")
                val list = it as List<PP_PersonData?>

                (target as DLHuntEndViewModel).popularUsers.setValue(success(list))
            }

            else -> {

                val resultData = it as String

                val frag = target as LiMeVideoOpFragment

                frag.showResultToast(resultData)

                frag.wheelDialog?.dismiss()

                val vm = frag.viewModel2 as VideoOpViewModel

                val roomId = frag.videoData.roomId

                // Starts the wheel coroutine for this room without a loading indicator, and
                // WheelResultCallback receives the spin result.
                vm.launch(UserWheelCoroutine(roomId), WheelResultCallback(resultData, vm), showLoading = false)

                val params = JSONObject().apply {
                    put("host_id", frag.videoData.hostAccountId)
                    put("wheel_coins", frag.videoData.turntableNewCoin)
                    put("wheel_result", resultData)
                }

                EventTracker2.trackEvent("click_wheel_in_live_success", params)

            }

        }

    }

}
