/*
 * Shows honor medal images where each list item is an image string loaded into the medal logo
 * view. A submitted list is diffed with the callback passed to the constructor, and the companion
 * supplies an instance of this class's callback. Holders wrap the inflated binding, and the bind
 * step casts back to that binding type.
 */
package app.lime.audience

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter.BindingViewHolder
import app.ui.loadImageWithOptions
import com.quadaria.lime_lib.databinding.ItemUserInfoHonorMedalsBinding

class HonorMedalAdapter(callback: DiffUtil.ItemCallback<String>) : ListAdapter<String, RecyclerView.ViewHolder>(callback) {
    companion object {
        @JvmField
        val diffCallback = HonorMedalDiffCallback()
    }

    class HonorMedalDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            // Contents are always equal, so only a change of the string itself, seen as a new
            // item, triggers a rebind.
            return true
        }

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val medal = getItem(position)
        val viewHolder = holder as BindingViewHolder<ItemUserInfoHonorMedalsBinding>
        // No placeholder is passed and circleCrop is off, unlike GiftWallAdapter, which keeps the
        // loader's default options.
        viewHolder.getBinding<ItemUserInfoHonorMedalsBinding>().ivMedalLogo.loadImageWithOptions(medal, placeholder = null, circleCrop = false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserInfoHonorMedalsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
