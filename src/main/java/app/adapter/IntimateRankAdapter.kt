/*
 * Binds intimacy ranking rows. Each row shows the rank, the host avatar and name, the user avatar
 * and name, and the intimacy value. A user whose hide status is 1 gets a placeholder avatar and a
 * fixed string in place of their own avatar and name. Avatar clicks go to listener objects that
 * are given this adapter and the holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemPhbIntimateBinding
import com.cytalix.uselib.bianjava.IntimateRankInfo
import app.base.BaseListAdapter
import listener.CallRecordClickListener
import app.auth.ui.ForgotPwdClickListener
import app.ui.loadImage
import me.yokeyword.fragmentation.SupportActivity

class IntimateRankAdapter(act: SupportActivity, val clickListener: CallRecordClickListener) : BaseListAdapter<IntimateRankInfo, RecyclerView.ViewHolder>(act) {

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhbIntimateBinding.inflate(inflater, parent, false)
        return BaseListAdapter.BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which only creates BindingViewHolder with this
        // binding type.
        var holder = holder as BaseListAdapter.BindingViewHolder<ItemPhbIntimateBinding>
        var item = getItem(position);
        // A null item leaves the row showing whatever it was last bound to.
        if (item != null) {
            with(holder.binding) {
                tvRankNum.text = item.rank.toString()

                ivAvatarHost.loadImage(item.anchorAvatar, 60, 60)
                tvNameHost.text = item.anchorName ?: ""

                // Status 1 marks a hidden user; every other value, including 0, shows the real
                // avatar.
                if (item.userHideStatus != 1) {
                    ivAvatarUser.loadImage(item.userAvatar, 60, 60)
                } else {
                    ivAvatarUser.loadImage(R.drawable.icon_mystery_man, 60, 60)
                }
                tvNameUser.text = if (item.userHideStatus != 1) {item.userName ?: ""} else {context.getResources().getString(R.string.uilib_a_phb1)}

                tvCount.text = item.intimateValue.toString()

                ivAvatarHost.setOnClickListener(ForgotPwdClickListener(1, this@IntimateRankAdapter, holder))
                // This listener re-checks the hide status on click, so taps on hidden users never
                // reach clickListener.
                ivAvatarUser.setOnClickListener(IntimateRankClickListener(item, this@IntimateRankAdapter, holder))
            }
        }
    }
}
