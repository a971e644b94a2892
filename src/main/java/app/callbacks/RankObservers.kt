package app.callbacks

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import com.cytalix.uilib.databinding.FragmentPhbPersonalBinding
import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uselib.bianjava.FollowPosAndResult
import com.cytalix.uselib.bianjava.RankInfo
import com.cytalix.uselib.bianjava.RankNewInfo

/**
 * A ranking arrived for the ranking page (kind 0 the first load, 1 a refresh): the pull-to-refresh
 * stops either way, and a success shows the entries.
 */
class RankNewResultObserver(private val fragment: PHB_PersonalFragment, private val kind: Int) :
    Observer<RequestResult<RankNewInfo>> {
    override fun onChanged(value: RequestResult<RankNewInfo>) {
        (fragment.binding as FragmentPhbPersonalBinding).refreshLayout.finishRefresh()
        if (value.success) {
            fragment.setRankData(value.data?.rankInfo)
        }
    }
}

/** The same for the ranking's updates (kind 1). */
class RankNewUpdateObserver(private val fragment: PHB_PersonalFragment, private val kind: Int) :
    Observer<RequestResult<RankNewInfo>> {
    override fun onChanged(value: RequestResult<RankNewInfo>) {
        RankNewResultObserver(fragment, kind).onChanged(value)
    }
}

/**
 * A follow or unfollow of a ranking row answered: [FollowPosAndResult] holds the row's rank (list
 * rows start at rank 4) and whether it is followed now; the row's follow button is redrawn to match.
 */
class FollowResultObserver(private val fragment: PHB_PersonalFragment, private val kind: Int) :
    Observer<RequestResult<FollowPosAndResult>> {
    override fun onChanged(value: RequestResult<FollowPosAndResult>) {
        val result = value.data ?: return
        val adapter = fragment.adapter ?: return
        val index = result.pos - 4
        val info = adapter.getItem(index) as RankInfo? ?: return
        info.isFollowed = result.isSc
        // Payload 1 rebinds the follow state only.
        adapter.notifyItemChanged(index, 1)
    }
}
