/*
 * Outer list whose items are whole lists of people, each shown as a horizontal nested RecyclerView
 * backed by a FollowingAdapter. onCreateViewHolder builds that nested list once per holder, with
 * its layout manager and a ProfileClickHandler. onBindViewHolder only pushes the current list into
 * the existing nested adapter.
 */
package app.moment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder
import com.cytalix.uselib.bianjava.PP_PersonData
import com.dradabex.moment_lib.databinding.ItemMomentFollowListBinding

class FollowListAdapter(
    diffCallback: DiffUtil.ItemCallback<MutableList<PP_PersonData>>
) : ListAdapter<MutableList<PP_PersonData>, RecyclerView.ViewHolder>(
    diffCallback
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates this holder type for every viewType.
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as BindingViewHolder<ItemMomentFollowListBinding>
        val item = getItem(position)
        if (item != null) {
            val adapter = viewHolder.binding.rvFollow.adapter
            // Binding never replaces the inner adapter; it only hands it the new list.
            if (adapter != null && adapter is FollowingAdapter)
                adapter.updateItems(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMomentFollowListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.rvFollow.layoutManager = LinearLayoutManager(
            binding.rvFollow.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        // The handler gets the inner RecyclerView so it can later reach the hosting activity
        // through its context.
        binding.rvFollow.adapter = FollowingAdapter(
            binding.rvFollow.context,
            ProfileClickHandler(binding.rvFollow)
        )
        return BindingViewHolder(binding)
    }
}
