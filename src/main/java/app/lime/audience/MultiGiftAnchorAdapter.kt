/*
 * Binds a list of anchors, each shown with a 21 by 21 avatar and its name, and sends taps to
 * clickHandler. Inflation happens in onCreateViewHolder, which BaseListAdapter calls with its
 * inflater. Every bind installs fresh listeners that read the holder's adapter position only when
 * tapped.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.listener.CallRecordClickListener
import app.ui.loadImage
import com.quadaria.lime_lib.databinding.LimeMultiGiftAnchorItemBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

/**
 * Adapter for the anchor items of the multi-anchor gift panel
 */
class MultiGiftAnchorAdapter(context: Context) :
    BaseListAdapter<LiMeMultiAnchor, RecyclerView.ViewHolder>(context) {

    /**
     * This must be assigned before any tap, or reading the lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clickHandler: CallRecordClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = LimeMultiGiftAnchorItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder =
            holder as BindingViewHolder<LimeMultiGiftAnchorItemBinding>
        // A null item skips the whole bind, so a recycled row keeps its previous avatar, name and
        // listeners.
        val dataSource = getItem(position) as LiMeMultiAnchor? // Anchor data
        if (dataSource != null) {
            // Set data source
            viewHolder.getBinding<LimeMultiGiftAnchorItemBinding>().ivAnchorAvatar.loadImage(
                dataSource.avatar,
                21,
                21
            )
            viewHolder.getBinding<LimeMultiGiftAnchorItemBinding>().tvAnchorName.text = dataSource.name ?: ""

            // The area and the avatar report the same position. If the holder has been removed,
            // that position can be NO_POSITION (-1), and it is passed on unchecked.
            viewHolder.getBinding<LimeMultiGiftAnchorItemBinding>().layout2.setOnClickListener {
                clickHandler.onItemClick(viewHolder.adapterPosition)
            }

            viewHolder.getBinding<LimeMultiGiftAnchorItemBinding>().ivAnchorAvatar.setOnClickListener {
                clickHandler.onItemClick(viewHolder.adapterPosition)
            }
        }
    }
}
