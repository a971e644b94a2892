/*
 * Binds picked moment items into 61 by 61 thumbnails and chooses the image source and badges by
 * item type. The fifth cell can become a mask that shows how many items are left over, using the
 * overflowCount given at construction.
 */
package app.chat.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.ui.loadImageWithOptions
import app.ui.setGone
import app.ui.setVisible
import com.cytalix.imlib.databinding.ItemAnchorMomentImageBinding
import com.cytalix.uselib.bianjava.PickedAnchorMomentData

/**
 * 主播动态的选择图片
 */
class AnchorMomentImageAdapter(context: Context, val overflowCount : Int) : BaseListAdapter(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemAnchorMomentImageBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val localHolder = holder as BindingViewHolder<ItemAnchorMomentImageBinding>
        // A null item skips binding, so the cell keeps whatever the recycled view last showed.
        val data = getItem(position) as PickedAnchorMomentData?
        data?.let {
            val binding = localHolder.binding
            with(binding) {
                val paidMoment = binding.groupPaidMoment
                // The paid badge is hidden first, and only type 4 turns it back on; any other type
                // value changes neither the image nor the video flag.
                paidMoment.setGone()
                if (data.type == 1) {
                    binding.ivVideoFlag.setGone()
                    binding.ivImage.loadImageWithOptions(data.dataUrl, 61, 61)
                } else if (data.type == 2) {
                    binding.ivVideoFlag.setVisible()
                    // A video shows its cover picture with the video flag instead of its data URL.
                    binding.ivImage.loadImageWithOptions(data.coverUrl, 61, 61)
                } else if (data.type == 4) {
                    binding.ivVideoFlag.setGone()
                    binding.ivImage.loadImageWithOptions(data.dataUrl, 61, 61)
                    paidMoment.setVisible()
                }
                // The fifth item shows how many more images there are
                if (position == 4 && overflowCount != 0) {
                    // For example, an overflowCount of 3 makes the fifth cell read "+3" and hides
                    // its paid badge, even for a type 4 item; an overflowCount of zero keeps the
                    // mask off.
                    groupMask.setVisible()
                    paidMoment.setGone()
                    tvImageCount.text = "+$overflowCount"
                } else {
                    groupMask.setGone()
                }
            }
        }
    }

}
