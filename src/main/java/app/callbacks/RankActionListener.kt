/*
 * Click listener taking three untyped payloads whose types depend on kind. Kind 0 toggles
 * following for a rank row through the PhbFragmentFollow view model, and any other kind hands a
 * MomentEntity to the MomentListAdapter's itemClickListener.
 */
package app.callbacks

import android.view.View
import app.analytics.EventTracker2
import app.base.BaseListAdapter
import app.moment.ui.MomentListAdapter
import app.ui.setGone
import app.viewmodel3.CancelFollowContinuation
import app.viewmodel3.FollowCancelCallback
import app.viewmodel3.FollowResultHandler
import app.viewmodel3.PhbFragmentFollow
import com.cytalix.uilib.databinding.PhbTopItemBinding
import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.RankInfo

class RankActionListener : View.OnClickListener {

    val kind: Int
    val first: Any
    val second: Any
    val third: Any

    constructor(
        kind: Int,
        first: Any,
        second: Any,
        third: Any,
    ) : super() {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun onClick(view: View) {
        when (kind) {
        0 -> {
            val binding = first as PhbTopItemBinding
            val data = second as RankInfo
            val fragment = third as PHB_PersonalFragment
            // The follow icon is hidden on every tap, whether following or unfollowing.
            binding.ivFollow.setGone()
            if (data.isFollowed) {
                val phbViewModel = fragment.requireViewModel() as PhbFragmentFollow
                val accountId = data.accountId
                val rank = data.rank
                // Unfollowing goes through launchRequest with a cancel-follow continuation and two
                // callbacks, each given the rank and accountId.
                phbViewModel.launchRequest(CancelFollowContinuation(accountId, null), FollowCancelCallback(phbViewModel, rank, accountId), FollowResultHandler(phbViewModel, rank, accountId), true)
            } else {
                val phbViewModel = fragment.requireViewModel() as PhbFragmentFollow
                phbViewModel.follow(data.accountId, data.rank)
                EventTracker2.trackFollowSuccess("rank", null)
            }
            // The stored flag flips as soon as the request is issued, without waiting for its
            // result, so the next tap takes the opposite branch.
            data.isFollowed = !data.isFollowed
        }
        else -> {
            val adapter = first as MomentListAdapter
            val bind = second as BaseListAdapter.BindingViewHolder
            val data = third as MomentEntity
            val listener = adapter.itemClickListener
            val position = bind.bindingAdapterPosition
            listener.onMomentClick(data)
        }
        }
    }
}
