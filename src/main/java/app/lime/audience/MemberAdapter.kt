/*
 * Shows a row of member avatars from a list of image URLs, loading each one with loadImage and the
 * arguments 20 and 20. Null entries are allowed in the list and clear the avatar instead of
 * loading one. Rows have no click handling.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadImage
import app.base.BaseListAdapter
import com.quadaria.lime_lib.databinding.LimeListItemMemberBinding

class MemberAdapter(context: Context) :
    BaseListAdapter<String?, BaseListAdapter.BindingViewHolder<*>>(context) {
    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int,
    ): BindingViewHolder<*> {
        return BindingViewHolder(
            LimeListItemMemberBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        holder as BindingViewHolder<*>
        // A null URL clears the avatar so a recycled row shows no previous image.
        val imgUrl = getItem(position) ?: return holder.getBinding<LimeListItemMemberBinding>().ivAvatar.setImageDrawable(null)
        holder.getBinding<LimeListItemMemberBinding>().ivAvatar.loadImage(imgUrl, 20, 20)
    }
}
