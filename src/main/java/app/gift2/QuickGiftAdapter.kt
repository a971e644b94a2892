/*
 * Shows quick-gift rows with an icon, a price and a count badge. Tapping a row goes through
 * QuickGiftClickListener to onItemClick with the row position, the gift id and the count.
 */
package app.gift2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.base.BaseListAdapter
import app.call.PrivateGiftSendFunction
import app.ui.loadImageWithOptions
import com.cytalix.agoralib.databinding.ItemDlQuickBinding
import com.cytalix.uselib.bianjava.DlQuickGiftEntity

class QuickGiftAdapter(context: FragmentActivity, onItemClick: PrivateGiftSendFunction) : BaseListAdapter<DlQuickGiftEntity, BaseListAdapter.BindingViewHolder<*>>(context) {

    /**
     * Stored as a three-Int function so the click listener can invoke it, which means
     * PrivateGiftSendFunction must be assignable to (Int, Int, Int) -> Unit.
     */
    @JvmField
    val onItemClick: Function3<Int, Int, Int, Unit> = onItemClick

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): BindingViewHolder<*> {
        return BindingViewHolder(
            ItemDlQuickBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {

        val viewHolder = holder
        val item: DlQuickGiftEntity = getItem(position) ?: return
        viewHolder.getBinding<ItemDlQuickBinding>().apply {
            // The loader options are changed to override the image size to 40 by 40.
            ivGift.loadImageWithOptions(item.iconUrl, optionsChange = { it.override(40, 40) })
            tvCoinsCount.text = item.giftPrice.toString()
            // The badge shows only for counts above 1: a count of 3 shows "*3", while a count of 1
            // hides the badge entirely.
            tvCount.text = "*${item.count}"
            tvCount.visibility = if (item.count > 1) View.VISIBLE else View.GONE
            // The listener keeps the holder rather than the position, so the position is read when
            // the tap happens.
            root.setOnClickListener(QuickGiftClickListener(this@QuickGiftAdapter, viewHolder, item))
        }
    }
}
