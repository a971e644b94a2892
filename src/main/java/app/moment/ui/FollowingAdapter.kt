/*
 * Adapter for the horizontal avatar strip inside a FollowListAdapter row. Each bind loads the
 * person's avatar at 67 by 67 and attaches a PersonClickListener. On tap, that listener calls
 * onItemClick with the position and the person; in FollowListAdapter this callback is a
 * ProfileClickHandler.
 */
package app.moment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImage
import com.cytalix.uselib.bianjava.PP_PersonData
import com.dradabex.moment_lib.databinding.ItemMomentFollowingBinding

class FollowingAdapter(ctx: Context, onItemClick: (Int, PP_PersonData) -> Unit) :
    BaseListAdapter<PP_PersonData, BaseListAdapter.BindingViewHolder<ItemMomentFollowingBinding>>(
        ctx
    ) {
    /**
     * Read by PersonClickListener, which invokes it when a row is tapped.
     */
    val onItemClick: (Int, PP_PersonData) -> Unit

    init {
        this.onItemClick = onItemClick
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BindingViewHolder<ItemMomentFollowingBinding> {
        val binding = ItemMomentFollowingBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemMomentFollowingBinding>,
        position: Int
    ) {
        val item = getItem(position)
        // Null entries are left unbound.
        if (item == null) return
        val binding = (holder as BindingViewHolder<ItemMomentFollowingBinding>).binding
        binding.ivHead.loadImage(item.avatar, 67, 67)
        // The listener captures both the position and the person as they were at bind time.
        binding.layout2.setOnClickListener(PersonClickListener(this, position, item))
    }
}
