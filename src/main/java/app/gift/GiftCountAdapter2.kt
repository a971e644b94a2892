/*
 * Lists count options as plain strings and passes the tapped string to onItemClick through a
 * GiftCountClickListener attached on each bind.
 */
package app.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import binding.ViewBindingBase
import com.cytalix.uselib.databinding.ItemGiftCountBinding

class GiftCountAdapter2(
    ctx: Context,
    val onItemClick: (String) -> Unit // 回调参数为String
) : BaseListAdapter<Any?, RecyclerView.ViewHolder>(ctx) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ItemGiftCountBinding.inflate(inflater, parent, false)
            .let { binding -> BindingViewHolder(binding) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<ItemGiftCountBinding>
        // Items must be strings, or the cast throws; a null item returns early and leaves the row
        // as it was last bound.
        val item = getItem(position) as String? ?: return
        with(holder.binding) {
            tvCount.text = item
            // A new listener on each bind keeps a recycled row tied to its current string.
            root.setOnClickListener(
                GiftCountClickListener(
                    this@GiftCountAdapter2,
                    item
                )
            )
        }
    }


}
