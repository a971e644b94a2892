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
import jm.Tips

/**
 * The search page's rating tags: each shows its name (its own, or the rating tip of its tag
 * number) and its count when it has one; a tap searches by the tag.
 */
class TagAdapter(context: Context, private val callback: TagClickCallback) :
    BaseListAdapter<PP_CommentTagData?, RecyclerView.ViewHolder>(context) {

    // The rating tips in tag order (tag 1 first), as the rating dialogs show them.
    private fun goodTips(): List<String> = listOf(
        Tips.good_t_1, Tips.good_t_2, Tips.getGood_t_3(), Tips.getGood_t_4(),
        Tips.getGood_t_5(), Tips.getGood_t_6(), Tips.getGood_t_7(), Tips.getGood_t_8()
    )

    private fun badTips(): List<String> = listOf(
        Tips.getBad_t_1(), Tips.getBad_t_2(), Tips.getBad_t_3(),
        Tips.getBad_t_4(), Tips.getBad_t_5(), Tips.getBad_t_6()
    )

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
        val tips = if (data.isGood) goodTips() else badTips()
        vh.binding.tagName.text = data.tagName ?: tips.getOrNull(data.tag - 1) ?: ""
        vh.binding.tagNumbs.visibility = if (data.tagCount > 0) View.VISIBLE else View.GONE
        vh.binding.tagNumbs.text = data.tagCount.toString()
        vh.binding.root.setOnClickListener { callback.onTagClick(data) }
    }
}
