/*
 * Binds anchors, each with a 36 by 36 avatar, in one of two looks chosen by selectMode. When
 * selectMode is on, the name is hidden and the avatar border uses the select color. When it is
 * off, the name is shown with a color_w border. Avatar taps go to an ActionClickListener2 built
 * with 1, this adapter and the holder. Row taps go to ItemClickListener block 0, which calls
 * clickHandler with the holder's position at tap time.
 */
package app.lime.audience

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.callbacks.ActionClickListener2
import app.listener.CallRecordClickListener
import app.ui.loadImage
import app.ui.setGone
import app.ui.setVisible
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeMultiGiftSelectAnchorItemBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

/**
 * Adapter for the selectable anchor items of the multi-anchor gift panel
 */
class MultiGiftSelectAdapter(context: Context) :
    BaseListAdapter<LiMeMultiAnchor, RecyclerView.ViewHolder>(context) {

    /**
     * This is read only during bind, so a change shows only on rows bound after it, which calls
     * for a notify to refresh visible rows.
     */
    var selectMode: Boolean = false // When set, names are hidden and avatars get the selection border

    /**
     * ItemClickListener reads this on every row tap, so it must be set before the first tap or the
     * lateinit access throws.
     */
    lateinit var clickHandler: CallRecordClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = LimeMultiGiftSelectAnchorItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder =
            holder as BindingViewHolder<LimeMultiGiftSelectAnchorItemBinding>
        // A null item skips binding entirely, leaving a recycled row with its old content and
        // listeners.
        val dataSource = getItem(position) as LiMeMultiAnchor? // Anchor data
        if (dataSource != null) {
            // Set data source
            viewHolder.getBinding<LimeMultiGiftSelectAnchorItemBinding>().ivAnchorAvatar.loadImage(
                dataSource.avatar,
                36,
                36
            )
            viewHolder.getBinding<LimeMultiGiftSelectAnchorItemBinding>().tvAnchorName.text = dataSource.name ?: ""

            // Both branches set visibility and border color, so a recycled row never keeps the
            // look of the item it showed before.
            if (selectMode) {
                viewHolder.getBinding<LimeMultiGiftSelectAnchorItemBinding>().tvAnchorName.setGone()
                viewHolder.getBinding<LimeMultiGiftSelectAnchorItemBinding>().ivAnchorAvatar.setBorderColor(
                    ContextCompat.getColor(context, R.color.lime_multi_gift_select_anchor_border)
                )
            } else {
                viewHolder.getBinding<LimeMultiGiftSelectAnchorItemBinding>().tvAnchorName.setVisible()
                viewHolder.getBinding<LimeMultiGiftSelectAnchorItemBinding>().ivAnchorAvatar.setBorderColor(
                    ContextCompat.getColor(context, R.color.color_w)
                )
            }

            // The avatar's own listener takes its taps, so tapping the avatar does not also
            // trigger the root listener below.
            viewHolder.getBinding<LimeMultiGiftSelectAnchorItemBinding>().ivAnchorAvatar.setOnClickListener(ActionClickListener2(1, this, viewHolder))
            viewHolder.getBinding<LimeMultiGiftSelectAnchorItemBinding>().root.setOnClickListener(ItemClickListener(0, viewHolder, this))
        }
    }
}
