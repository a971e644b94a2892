package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.ui.loadImage
import com.quadaria.lime_lib.databinding.LimeMultiItemMemberBinding
import com.cytalix.uselib.bianjava.video.LiMeMember

/**
 * Shows room members as avatar thumbnails with frames and reports taps by position. setList hands
 * the list to submitList, and onCreateViewHolder wraps an inflated binding. onBindViewHolder loads
 * the 30x30 avatar and the static frame and wires the click.
 */
class MemberAdapter2(ctx: Context, onClick: (Int) -> Unit) : BaseListAdapter<LiMeMember, RecyclerView.ViewHolder>(ctx) {

    val onItemClick: (Int) -> Unit = onClick

    /** Shows list, e.g. the room's members; null shows none. */
    fun setList(list: List<LiMeMember>?) = submitList(list)
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        val binding = LimeMultiItemMemberBinding.inflate(inflater, parent, false)
        return BaseListAdapter.BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseListAdapter.BindingViewHolder<*>
        getItem(position)?.let {
            it as LiMeMember
            (holder.binding as LimeMultiItemMemberBinding).ivMember.loadImage(it.avatar, 30, 30)
            (holder.binding as LimeMultiItemMemberBinding).ivMember.setOnClickListener {
                // Reads the position at click time rather than capturing the bound position, so a
                // tap after the list shifts reports the item's current index. NO_POSITION,
                // returned while the holder is detached or pending removal, is ignored.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick.invoke(pos)
            }
            (holder.binding as LimeMultiItemMemberBinding).ivAvatarFrame.loadFrame(it.avatarFrameStaticUrl)
        }
    }
}
