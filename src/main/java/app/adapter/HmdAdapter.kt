/*
 * Lists HMDData rows through BaseListAdapter, each showing avatar, name and formatted mood. Avatar
 * taps go to a ListActionClickListener with code 2. Remove-button taps go to a RemoveClickListener
 * with code 1. Both are given the holder and this adapter, and onItemAction, which takes two ints,
 * is kept as a public field.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.databinding.ItemHmdBinding
import com.cytalix.uselib.bianjava.HMDData
import app.actions.UserSession
import app.listeners.ListActionClickListener
import app.moment.ui.RemoveClickListener
import app.ui.loadImage
import app.base.BaseListAdapter

class HmdAdapter(context: Context, val onItemAction: (Int, Int) -> Unit) : BaseListAdapter<HMDData?, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ItemHmdBinding.inflate(inflater, parent, false)
        return BindingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which always wraps ItemHmdBinding.
        val vh = holder as BindingViewHolder<ItemHmdBinding >
        val item = getItem(position)
        item?.apply {
            // 头像
            vh.binding.ivAvatar.loadImage(objAvatar, 54, 54)
            // The listeners are rebuilt on every bind. Each gets the holder, not a captured
            // position.
            vh.binding.ivAvatar.setOnClickListener(
                ListActionClickListener(2, this@HmdAdapter, vh)
            )

            // A null objName shows empty text.
            vh.binding.tvName.text = objName?:""
            vh.binding.tvContent.text = UserSession.formatMood(mood)

            vh.binding.btnRemove.setOnClickListener(
                RemoveClickListener(1, vh, adapter = this@HmdAdapter)
            )
        }

    }
}
