/*
 * Lists banner tabs and tracks one selected index. A full bind sets the title, icon, selected
 * styling and click handler. When the selection changes, selectPosition sends a "select_state"
 * payload to the old and new rows. bindPayload then restyles only the title of those rows. It does
 * not rebind text, image or listener.
 */
package app.lime.audience

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImageWithOptions
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.ItemBannerDetailsTabBinding
import com.cytalix.uselib.bianjava.LiveBannerInfo

class BannerTabAdapter(context: Context) : BaseListAdapter<LiveBannerInfo, RecyclerView.ViewHolder>(context) {

    /**
     * Starts at 0, so the first tab shows as selected before any call. Change it through
     * selectPosition so the affected rows are redrawn.
     */
    var selectedPosition = 0
    /**
     * Set by the screen that owns the adapter. BannerClickListener calls it with the position
     * captured at bind time.
     */
    var onItemClick: ((Int, LiveBannerInfo) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemBannerDetailsTabBinding.inflate(inflater, parent, false))
    }

    override fun bindPayload(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: Any
    ) {
        super.bindPayload(holder, position, payload)
        val bh = holder as BaseListAdapter.BindingViewHolder<*>
        // Other payloads get only the base class handling.
        if (payload == "select_state") {
            val isSelected = selectedPosition == position
            val binding = bh.binding as ItemBannerDetailsTabBinding
            if (isSelected) {
                binding.tvTitle.setTextColor(context.getColor(R.color.color_w))
                binding.tvTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                // A TextView scrolls its marquee only while selected, so this flag is what makes a
                // long selected title scroll.
                binding.tvTitle.isSelected = true
            } else {
                // Unselected titles are dimmed and end-ellipsized.
                binding.tvTitle.setTextColor(context.getColor(R.color.color_w_50))
                binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
                binding.tvTitle.isSelected = false
            }
        }
    }

    fun selectPosition(position: Int) {
        // Re-selecting the current tab does nothing and redraws no row.
        if(position == selectedPosition) return
        val oldPos = selectedPosition
        selectedPosition = position
        val items = items
        // Out-of-range indexes are skipped. For example, with 3 items, an old value of 5 triggers
        // no notify.
        if (oldPos >= 0 && oldPos < items.size) {
            notifyItemChanged(oldPos, "select_state")
        }
        // A new position past the end is still stored, so no row shows as selected until the list
        // grows to include it.
        val newPos = selectedPosition
        if (newPos >= 0 && newPos < items.size) {
            notifyItemChanged(newPos, "select_state")
        }
    }

    /** selectPosition under the name the banner dialog calls. */
    fun selectTab(position: Int) = selectPosition(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bh = holder as BaseListAdapter.BindingViewHolder<*>
        val isSelected = selectedPosition == position

        // If the item is missing or of another type, the row is left as it was.
        val item = getItem(position) as? LiveBannerInfo
        if (item != null) {
            val binding = bh.binding as ItemBannerDetailsTabBinding
            binding.tvTitle.text = item.nameWidthLanguage
            if (isSelected) {
                binding.tvTitle.setTextColor(context.getColor(R.color.color_w))
                binding.tvTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.tvTitle.isSelected = true
            } else {
                binding.tvTitle.setTextColor(context.getColor(R.color.color_w_50))
                binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
                binding.tvTitle.isSelected = false
            }
            // The icon is loaded at 18 by 18 without circular cropping.
            binding.ivIcon.loadImageWithOptions(item.smallIconUrlWithLanguage, 18,18, isCircle = false)
            // A new listener is created on each full bind. It holds this bind's position, which
            // payload-only rebinds do not refresh.
            binding.root.setOnClickListener(
                BannerClickListener(
                    this,
                    position,
                    item
                )
            )
        }

    }
}
