/*
 * Handles two kinds of click, and each one casts the wrapped fragment to a different class, so an
 * instance must wrap the fragment that its callback belongs to. A click on a message's retranslate
 * icon marks that message and reprocesses it. An item click during a PK match requests the away
 * team's top fans. The item click always logs a gift-rank click event.
 */
package app.call

import org.json.JSONObject
import android.view.View
import app.live.AwayTeamTopFanCoroutine
import app.live.FollowOrTranslateHandler
import app.live.UnityGiftDialogCallback
import app.lime.PkManager
import app.analytics.EventTracker2
import listener.AnchorActionListener
import app.listener.MsgClickListener
import app.viewmodel.call.DLEndFragmentVM
import com.quadaria.lime_lib.frag.LiMeVideoFragment
import com.cytalix.agoralib.MsgData
import com.cytalix.agoralib.R
import com.cytalix.agoralib.frag.DLopFragment
import com.cytalix.toplib.top.TopVMFragment

class ChatItemClickListener(private val fragment: TopVMFragment<*, *>) : MsgClickListener, AnchorActionListener {
    override fun onClickView(position: Int, view: View) {
        val dlopFragment = fragment as DLopFragment
        if (view.id == R.id.iv_re_translate) {
            val item = dlopFragment.msgAdapter?.getItem(position) as MsgData?
            if (item != null) {
                // The state is set to 3 and the row is refreshed before processMessage runs, so
                // the row redraws before processing starts.
                item.state = 3
            }

            dlopFragment.msgAdapter?.notifyItemChanged(position)
            // Both the adapter and the item are force-unwrapped here, even though the null check
            // above guarded the state change.
            DLEndFragmentVM.processMessage(dlopFragment.msgAdapter!!.getItem(position)!! as MsgData, FollowOrTranslateHandler(position, 1, dlopFragment))
        }
    }

    override fun onItemClick(index: Int) {
        val videoFragment = fragment as LiMeVideoFragment
        val matchData = PkManager.matchData
        // Without match data no request is made, but the tracking event below still fires.
        if (matchData != null) {
            // Automatic refresh of the video fragment is turned off before the request, which
            // shows a loading indicator and an error toast.
            videoFragment.autoRefreshData = false
            val viewModel = videoFragment.mViewModel
            viewModel.launchRequest(
                AwayTeamTopFanCoroutine(matchData.awayPlayer!!.roomId, matchData.awayPlayer!!.hostAccountId, null),
                UnityGiftDialogCallback(viewModel, 0),
                showLoading = true,
                showErrorToast = true
            )
        }
        EventTracker2.trackEvent("click_gift_rank_in_pk", null as JSONObject?)
    }
}
