package app.callbacks

import android.view.View
import app.analytics.EventTracker2
import app.viewmodel3.PHBFragmentVM
import com.cytalix.uilib.databinding.PhbTopItemBinding
import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uselib.bianjava.RankInfo
import org.json.JSONObject

/**
 * Kind 0: the follow button of a ranking header (shown only while not followed) follows that
 * person, as the list rows do; the page hides the button when the follow change arrives.
 */
class FollowClickListener(
    private val kind: Int,
    private val binding: PhbTopItemBinding,
    private val rankInfo: RankInfo,
    private val fragment: PHB_PersonalFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (fragment.mViewModel as PHBFragmentVM).followAnchor(rankInfo.accountId, rankInfo.rank)
                EventTracker2.trackEvent("click_follow_from_leaderboard", null as JSONObject?)
                EventTracker2.trackFollowSuccess("rank", null)
            }
        }
    }
}
