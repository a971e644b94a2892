/*
 * Handles a tap on a rank row's follow icon: it hides the icon at once, then passes the row's
 * current adapter position to RankAdapter's clickListener.
 */
package app.adapter

import android.view.View
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.setGone
import com.cytalix.uilib.databinding.ItemPhbPersonalBinding

class FollowClickListener(
    val binding: ItemPhbPersonalBinding,
    val adapter: RankAdapter,
    val holder: BindingViewHolder<*>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        binding.ivFollow.setGone()
        adapter.clickListener.onFollowClick(holder.adapterPosition)
    }

}
