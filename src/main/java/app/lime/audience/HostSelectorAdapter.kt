/*
 * Lists who a gift can be sent to. A type 1 entry shows a fixed all-on-mic icon and label, and any
 * other type shows its anchor's avatar and name. The diff callback matches type 2 entries by
 * anchorId and packs any avatar or name change into a Bundle payload, which the three-argument
 * onBindViewHolder applies to just those views. Each holder gets its click listener once, in
 * onCreateViewHolder, and looks up its item when clicked.
 */
package app.lime.audience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.ItemGiftDialogHostSelectorBinding
import com.cytalix.uselib.bianjava.GiftHostSelectorEntity

class HostSelectorAdapter(onItemClicked: ItemClickCallback) : ListAdapter<GiftHostSelectorEntity, BindingViewHolder<ItemGiftDialogHostSelectorBinding>>(diffCallback) {
    companion object {
        @JvmField
        val diffCallback = HostSelectorDiffCallback()
    }

    val onItemClicked: (GiftHostSelectorEntity) -> Unit = onItemClicked

    class HostSelectorDiffCallback : DiffUtil.ItemCallback<GiftHostSelectorEntity>() {
        override fun areItemsTheSame(oldItem: GiftHostSelectorEntity, newItem: GiftHostSelectorEntity): Boolean {
            if (oldItem.type != newItem.type) {
                return false
            }
            // Type 2 entries match only on equal anchorId, and two null anchorInfo values also
            // match. For any other type, equal types are enough, so two type 1 rows count as the
            // same item.
            if (oldItem.type == 2) {
                return oldItem.anchorInfo?.anchorId == newItem.anchorInfo?.anchorId
            }
            return true
        }

        override fun areContentsTheSame(oldItem: GiftHostSelectorEntity, newItem: GiftHostSelectorEntity): Boolean {
            // Only a pair of type 2 entries compares avatar and name. Every other pair reports
            // equal contents and is never rebound by a diff.
            return if (oldItem.type == 2 && newItem.type == 2) {
                oldItem.anchorInfo?.avatar == newItem.anchorInfo?.avatar && oldItem.anchorInfo?.name == newItem.anchorInfo?.name
            } else {
                true
            }
        }

        /**
         * DiffUtil asks for this only when items match but contents differ. For example, name "A"
         * to "B" with the same avatar yields a bundle holding only nickname_changed = "B". A null
         * new value is stored as "". Returning null when nothing was added makes the adapter do a
         * full rebind.
         */
        override fun getChangePayload(oldItem: GiftHostSelectorEntity, newItem: GiftHostSelectorEntity): Any? {
            val bundle = Bundle()
            if (oldItem.type == 2 && newItem.type == 2) {
                if (oldItem.anchorInfo?.avatar != newItem.anchorInfo?.avatar) {
                    bundle.putString("avatar_changed", newItem.anchorInfo?.avatar ?: "")
                }
                if (oldItem.anchorInfo?.name != newItem.anchorInfo?.name) {
                    bundle.putString("nickname_changed", newItem.anchorInfo?.name ?: "")
                }
            }
            return if (bundle.isEmpty) {
                null
            } else {
                bundle
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemGiftDialogHostSelectorBinding> {
        val binding = ItemGiftDialogHostSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder(binding)
        // The position is read at click time, so the item clicked is the current one after moves.
        // NO_POSITION, for a holder being removed or not yet laid out, is ignored.
        setDebouncedClickListener(View.OnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClicked(getItem(position))
            }
        }, holder.binding.root)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemGiftDialogHostSelectorBinding>, position: Int) {
        val entity = getItem(position)
        val binding = holder.binding
        // Type 1 ignores anchorInfo. For any other type, a null anchorInfo passes a null avatar
        // and name to the views.
        if (entity.type == 1) {
            binding.ivAvatar.loadImage(R.drawable.ic_all_on_mic, 22, 22)
            binding.tvNickname.text = binding.tvNickname.context.getString(R.string.all_on_mic)
        } else {
            binding.ivAvatar.loadImage(entity.anchorInfo?.avatar, 22, 22)
            binding.tvNickname.text = entity.anchorInfo?.name
        }
    }

    /**
     * Empty payloads, which include the case where getChangePayload returned null, fall back to a
     * full bind. Payloads that are not a Bundle are skipped, and several bundles are applied in
     * order, so the last value for a key wins.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemGiftDialogHostSelectorBinding>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                val bundle = payload as? Bundle ?: continue
                bundle.keySet().forEach { key ->
                    if (key == "avatar_changed") {
                        val avatar = bundle.getString(key)
                        holder.binding.ivAvatar.loadImage(avatar, 22, 22)
                    } else if (key == "nickname_changed") {
                        val nickname = bundle.getString(key)
                        holder.binding.tvNickname.text = nickname
                    }
                }
            }
        }
    }
}
