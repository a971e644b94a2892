package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import callback.TagClickCallback
import com.cytalix.uilib.databinding.ItemWcnmBinding
import com.cytalix.uselib.bianjava.PP_CommentTagData

/**
 * The search page's rating tags: each shows its name (the rating tip of its tag number) and its
 * count when it has one; a tap searches by the tag.
 */
class TagAdapter(context: Context, private val callback: TagClickCallback) :
    BaseListAdapter<PP_CommentTagData?, RecyclerView.ViewHolder>(context) {

    fun setData(list: List<PP_CommentTagData?>) {
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemWcnmBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val vh = holder as BindingViewHolder<ItemWcnmBinding>
        val data = getItem(position) ?: return
        vh.binding.tagName.text = data.tagName ?: ""
        vh.binding.tagNumbs.visibility = if (data.tagCount > 0) View.VISIBLE else View.GONE
        vh.binding.tagNumbs.text = data.tagCount.toString()
        vh.binding.root.setOnClickListener { callback.onTagClick(data) }
    }
}
