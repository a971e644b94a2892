/*
 * Shows the row of gift category tabs, each with its title and, when the config has one, an icon.
 * The tab at selectedPosition is drawn selected, but this adapter never changes that value, so
 * callers must update it and trigger a rebind to move the highlight. A tab tap goes through
 * TabClickListener to listener, which is lateinit and must be set before any tab is tapped, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadImageUrl
import app.ui.setGone
import app.ui.setVisible
import app.base.BaseListAdapter
import com.quadaria.lime_lib.databinding.LimeMultiGiftTabItemBinding
import com.cytalix.uselib.bianjava.multi.RoomGiftConfigsData
import listener.AnchorActionListener

class GiftTabAdapter(context: Context) :
    BaseListAdapter<RoomGiftConfigsData?, RecyclerView.ViewHolder>(context) {
    var selectedPosition = 0
    lateinit var listener: AnchorActionListener
    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int,
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(
            LimeMultiGiftTabItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        val data = getItem(position) ?: return
        holder.getBinding<LimeMultiGiftTabItemBinding>().tvTab.text = data.title
        holder.getBinding<LimeMultiGiftTabItemBinding>().tvTab.setOnClickListener(
            TabClickListener(
                this,
                position
            )
        )
        holder.getBinding<LimeMultiGiftTabItemBinding>().tvTab.setSelected(selectedPosition == position)
        val ivIconUrl = data.tagIconUrl
        // A null or empty URL takes the setGone branch. The other branch calls setVisible first,
        // because the row may be a recycled one that was gone.
        if (ivIconUrl.isNullOrEmpty()) {
            holder.getBinding<LimeMultiGiftTabItemBinding>().ivTab.setGone()
        } else {
            holder.getBinding<LimeMultiGiftTabItemBinding>().ivTab.setVisible()
            holder.getBinding<LimeMultiGiftTabItemBinding>().ivTab.loadImageUrl(data.tagIconUrl)
        }
    }
}
