/*
 * Lists report reasons as text rows with multi-select check icons. Selected rows are tracked by
 * index in selectedPositions, which ReportImageClickListener toggles before it notifies the
 * caller.
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import binding.ViewBindingBase
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.ItemReportImageDialogBinding

internal class ReportImageAdapter(
    context: Context,
    val onItemClick: (String, Int) -> Unit
) : BaseListAdapter<Any?, RecyclerView.ViewHolder>(context) {
    /**
     * Holds row indices, not texts, in tap order; an index appears at most once because a second
     * tap removes it.
     */
    val selectedPositions = ArrayList<Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemReportImageDialogBinding.inflate(inflater, parent, false)
            .let { binding -> BindingViewHolder(binding) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ItemReportImageDialogBinding>
        val binding = holder.binding
        // Items must be CharSequence or null; any other type makes the cast throw.
        binding.tvContent.text = getItem(position) as CharSequence?

        // 设置图标状态
        if (selectedPositions.contains(position)) {
            binding.ivSelected.setImageResource(R.mipmap.icon_report_selected)
        } else {
            binding.ivSelected.setImageResource(R.mipmap.icon_report_unselected)
        }

        // 点击事件
        holder.binding.root.setOnClickListener(
            ReportImageClickListener(
                this,
                position
            )
        )
    }


}
