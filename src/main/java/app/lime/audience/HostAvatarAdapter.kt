/*
 * Shows a list of LiMeMultiAnchor entries as small avatar images and lets list diffing decide
 * which rows to update. onCreateViewHolder wraps each inflated row binding in
 * BaseListAdapter.BindingViewHolder. onBindViewHolder casts back to that holder before loading
 * item.avatar at 26 by 26.
 */
package app.lime.audience

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.ui.loadImageWithOptions
import com.quadaria.lime_lib.databinding.ItemGiftDialogSelectHostAvatarBinding
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor

class HostAvatarAdapter(callback: DiffUtil.ItemCallback<LiMeMultiAnchor>) : ListAdapter<LiMeMultiAnchor, RecyclerView.ViewHolder>(callback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        (holder as BaseListAdapter.BindingViewHolder<*>).binding.let {
            // The cast holds because onCreateViewHolder is the only place holders are made here,
            // and it always wraps this binding type.
            it as ItemGiftDialogSelectHostAvatarBinding

            it.ivHostAvatar.loadImageWithOptions(item.avatar, width = 26, height = 26)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemGiftDialogSelectHostAvatarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BaseListAdapter.BindingViewHolder(binding)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LiMeMultiAnchor>() {
            override fun areItemsTheSame(
                oldItem: LiMeMultiAnchor,
                newItem: LiMeMultiAnchor
            ): Boolean {
                // Rows are matched by anchorId, so an anchor whose avatar changes keeps its row
                // and is rebound rather than removed and inserted.
                return oldItem.anchorId == newItem.anchorId
            }

            override fun areContentsTheSame(
                oldItem: LiMeMultiAnchor,
                newItem: LiMeMultiAnchor
            ): Boolean {
                return oldItem.avatar == newItem.avatar
            }

            override fun getChangePayload(
                oldItem: LiMeMultiAnchor,
                newItem: LiMeMultiAnchor
            ): Any? {
                // The payload is non-null only when avatar differs. onBindViewHolder here does not
                // read payloads, so the row is still bound in full.
                return if (oldItem.avatar != newItem.avatar) "payload_avatar" else return null
            }
        }
    }
}
