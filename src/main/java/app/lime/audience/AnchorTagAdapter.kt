/*
 * Shows anchor tags as a list of labels, each drawn on a gradient background picked from a fixed
 * color table by row position. Lists come in through ListAdapter's submitList and are diffed by
 * tagId. Each bound row sets the tag name, feeds a start and end color into the GDTextView's
 * parser, and installs the drawable the parser builds as the label's background.
 */
package app.lime.audience

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.cytalix.toplib.view.GDTextView
import com.cytalix.uselib.bianjava.AnchorTag
import com.cytalix.uselib.databinding.ItemDialogUserInfoAnchorTagBinding

class AnchorTagAdapter :
    ListAdapter<AnchorTag, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        val diffCallback = AnchorTagDiffCallback()
    }

    class AnchorTagDiffCallback : DiffUtil.ItemCallback<AnchorTag>() {
        override fun areItemsTheSame(oldItem: AnchorTag, newItem: AnchorTag): Boolean {
            return oldItem.tagId == newItem.tagId
        }

        override fun areContentsTheSame(oldItem: AnchorTag, newItem: AnchorTag): Boolean {
            // Every pair with the same tagId counts as unchanged, so a submitted list rebinds a
            // row only when its tagId is new or has moved, not when its tagName alone differs.
            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseListAdapter.BindingViewHolder(
            ItemDialogUserInfoAnchorTagBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseListAdapter.BindingViewHolder<*>
        // Colors are stored as start/end pairs
        val startColorIndex = position % (colors.size / 2) * 2
        val startColor = colors[startColorIndex]
        val endColor = colors[startColorIndex + 1]
        holder.getBinding<ItemDialogUserInfoAnchorTagBinding>().tvTag.text =
            getItem(position).tagName
        val tvTag: GDTextView = holder.getBinding<ItemDialogUserInfoAnchorTagBinding>().tvTag
        tvTag.parser.startColor = startColor
        tvTag.parser.endColor = endColor
        tvTag.parser.centerColor = Color.TRANSPARENT
        tvTag.setBackground(tvTag.parser.build())
    }

    val colors: List<Int> = mutableListOf(
        0xFFE8FEE6.toInt(),
        0xFFD6FBEE.toInt(),
        0xFFFFF4CC.toInt(),
        0xFFFFE5CD.toInt(),
        0xFFF5FFDA.toInt(),
        0xFFDFFF9C.toInt(),
        0xFFFAE8FF.toInt(),
        0xFFEDE4FF.toInt(),
        0xFFE1F4FF.toInt(),
        0xFFABE1FF.toInt(),
        0xFFFFE9E9.toInt(),
        0xFFFFDBDB.toInt(),
        0xFFE2EFFF.toInt(),
        0xFFCBD7FF.toInt(),
        0xFFFFE9FA.toInt(),
        0xFFFFD0F7.toInt()
    )
}
