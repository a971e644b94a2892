/*
 * On a gift-rank click, launches an AwayTeamTopFanCoroutine request through the fragment's view
 * model when PK match data exists, then tracks a click event.
 */
package app.live.ui

import app.analytics.EventTracker2
import listener.AnchorActionListener
import app.live.LiMeVideoViewModel
import app.lime.PkManager
import com.quadaria.lime_lib.frag.LiMeVideoFragment
import app.live.AwayTeamTopFanCoroutine
import app.live.MultiCallbackLambda

class PkGiftRankClickListener(private val fragment: LiMeVideoFragment) : AnchorActionListener {
    override fun onItemClick(i: Int) {
        val matchData = PkManager.matchData
        // With no match data, no request is made, but the click is still tracked below.
        if (matchData != null) {
            // Cleared before the request is launched.
            fragment.refreshRequested = false
            val viewModel = fragment.viewModel2 as LiMeVideoViewModel
            // Needs matchData.homePlayer to be set, or the !! assertions throw; loading and error
            // toasts are both shown.
            viewModel.launchRequest(
                AwayTeamTopFanCoroutine(matchData.homePlayer!!.roomId, matchData.homePlayer!!.hostAccountId, null),
                MultiCallbackLambda(viewModel, 0),
                showLoading = true,
                showErrorToast = true
            )
        }

        EventTracker2.trackEvent("click_gift_rank_in_pk", null)
    }
}
