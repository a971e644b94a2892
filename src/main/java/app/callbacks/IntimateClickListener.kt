/*
 * Handles a click on a list item, with the screen chosen by type. Type 0 opens a person page from
 * the intimacy ranking fragment for the rank entry. Any other type opens the comment sender's
 * profile using the adapter's context. Target and item are cast to match each branch.
 */
package app.callbacks

import android.view.View
import app.moment.ui.CommentNotifyAdapter
import app.ui2.MomentHelper
import com.cytalix.uilib.frag.PHB_IntimateFragment
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.IntimateRankInfo

class IntimateClickListener(val type: Int, private val target: Any, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as PHB_IntimateFragment).startPersonFragment(item as IntimateRankInfo, 0)
            }
            else -> {
                MomentHelper.openSenderProfile(
                    (target as CommentNotifyAdapter).context,
                    item as CommentEntity
                )
            }
        }
    }
}
