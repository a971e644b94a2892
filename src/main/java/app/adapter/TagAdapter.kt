/*
 * Lists comment tags as rows of ItemWcnmBinding, each showing a tag's name and its count. setData
 * replaces the whole list through submitList, and a null list shows no rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import com.cytalix.uilib.databinding.ItemWcnmBinding
import com.cytalix.uselib.bianjava.PP_CommentTagData

class TagAdapter(context: Context) : BaseListAdapter<PP_CommentTagData?, RecyclerView.ViewHolder>(context) {

    /** Shows [list] (none when null). */
    fun setData(list: List<PP_CommentTagData?>?) {
        submitList(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemWcnmBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BindingViewHolder<ItemWcnmBinding>
        // A null entry is skipped, so its row keeps whatever it showed before.
        val data = getItem(position) as PP_CommentTagData?
        data?.let {
            // A null tagName shows as empty text.
            vh.binding.tagName.text = it.tagName ?: ""
            vh.binding.tagNumbs.text = it.tagCount.toString()
        }
    }
}
