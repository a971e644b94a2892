package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.ui.loadImage
import com.dradabex.moment_lib.databinding.ItemMomentImageBinding

/**
 * The image grid of a moment. A single image fills the grid, sized by the caller from
 * [imageWidth] x [imageHeight]; several images are square cells of the grid's span. A tap passes
 * all urls, the tapped url and its index to [onItemClick].
 */
class MomentImageAdapter(
    context: Context,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val onItemClick: (List<String>, String, Int) -> Unit,
) : BaseListAdapter<String, BaseListAdapter.BindingViewHolder<ItemMomentImageBinding>>(context) {

    private var urls: List<String> = emptyList()

    fun setItems(list: List<String>) {
        urls = list
        submitList(list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BindingViewHolder<ItemMomentImageBinding> {
        val binding = ItemMomentImageBinding.inflate(inflater, parent, false)
        val recyclerView = parent as? RecyclerView
        val spanCount = (recyclerView?.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val lp = binding.root.layoutParams ?: RecyclerView.LayoutParams(0, 0)
        if (spanCount == 1 && imageWidth > 0 && imageHeight > 0) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            val cell = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = cell
        }
        binding.root.layoutParams = lp
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemMomentImageBinding>, position: Int) {
        val url = getItem(position) ?: return
        holder.binding.ivImage.loadImage(url)
        holder.binding.ivImage.setOnClickListener {
            onItemClick(urls, url, holder.bindingAdapterPosition)
        }
    }
}
