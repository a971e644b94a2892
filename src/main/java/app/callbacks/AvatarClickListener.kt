package app.callbacks

import android.view.View
import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uselib.bianjava.RankInfo

/** Kind 0: a tap on a ranking header's avatar opens that person's page. */
class AvatarClickListener(
    private val kind: Int,
    private val fragment: PHB_PersonalFragment,
    private val rankInfo: RankInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.openDetail(rankInfo)
        }
    }
}
