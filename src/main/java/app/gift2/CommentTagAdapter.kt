/*
 * Shows comment tags as a list and tracks the chosen tag values in selectedTags. TagClickListener
 * toggles entries in that list on each click, and binding reads the same list to restore each
 * row's selected look after recycling.
 */
package app.gift2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cytalix.agoralib.databinding.ItemDlCommentBinding
import com.cytalix.uselib.bianjava.PP_CommentTagData

import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder

/**
 * 评论标签
 */
class CommentTagAdapter internal constructor(ctx: Context) : BaseListAdapter<PP_CommentTagData, RecyclerView.ViewHolder>(ctx) {

    /**
     * Holds tag values, not positions. It is cleared whenever a list is submitted, so choices
     * never carry over to a new list.
     */
    val selectedTags: ArrayList<Int> = ArrayList()
    override fun submitList(list: List<PP_CommentTagData>?) {
        selectedTags.clear()
        super.submitList(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemDlCommentBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ItemDlCommentBinding>
        val item = getItem(position)
        item?.let {
            holder.binding.tvTag.text = item.tagName ?: ""
            holder.binding.tvTag.setOnClickListener(
                TagClickListener(
                    this,
                    holder,
                    item
                )
            )
            // This is set again on every bind, so a recycled row never keeps another tag's
            // highlight.
            holder.binding.root.isSelected = selectedTags.contains(item.tag)
        }
    }
}
