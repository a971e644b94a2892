package androidx.activity

import app.analytics.EventTracker2
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.viewmodel.call.DLEndFragmentVM
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.app.AppApplication
import com.cytalix.uselib.bianjava.PrivateFastGiftConfig
import com.cytalix.uselib.bianjava.multi.Recored
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import app.base.model.BaseViewModel
import app.viewmodel3.AccountViewModel
import app.viewmodel3.HmdListViewModel

class ValueDispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(o: Any?) {

        // Each kind expects its own type for target and o. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val backEvent = o as BackEventCompat
                val dispatcher = target as OnBackPressedDispatcher

                // The topmost enabled callback becomes the one handling this back gesture.
                dispatcher.dispatchOnBackStarted(backEvent)
            }

            1 -> {
                // A null list is passed through unchanged.
                @Suppress("UNCHECKED_CAST")
                val list = o as List<Nothing>?
                (target as HmdListViewModel).hmdList.setValue(list)
            }

            2 -> {
                (target as AccountViewModel).accountState.setValue(BaseViewModel.success(o))
            }

            3 -> {
                val config = o as PrivateFastGiftConfig?
                (target as DLEndFragmentVM).fastGiftConfig.setValue(config)
            }

            else -> {
                // Any kind outside 0..3 lands here, so target must be a LiMeVideoOpFragment.
                val recored = o as Recored
                val videoData = (target as LiMeVideoOpFragment).videoData
                val from = if (videoData.isPremiumRoom) "premium" else "live"
                val gameId = recored.gameId
                val json = JSONObject()
                json.put("from", from)
                json.put("gameid", gameId)
                EventTracker2.track("game_icon_button_click", json)
                // Stored before the event is posted, so the record is in place first.
                AppApplication.currentGameRecord = recored
                EventBusHelper.post(EventMessage("EVENT_OPEN_GAME_DIALOG"))
            }
        }
    }

}
