/*
 * Shows person rows in a RecyclerView through BaseListAdapter: avatar, display name, formatted
 * mood and an online-status icon. Taps on the row area and on the call button go to listener
 * objects. Those objects receive this adapter and the holder, not a fixed position. The
 * CallRecordClickListener given to the constructor is kept as a public field.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cytalix.uilib.databinding.ItemFriendsBinding
import com.cytalix.uselib.bianjava.PP_PersonData
import app.actions.UserSession
import listener.CallRecordClickListener
import app.ui.loadImage
import app.ui.loadImageWithOptions
import app.base.BaseListAdapter

class FriendsAdapter(context: Context, val listener: CallRecordClickListener) :
    BaseListAdapter<PP_PersonData?, RecyclerView.ViewHolder>(context) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ItemFriendsBinding.inflate(inflater, parent, false)
        return BindingViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns a BindingViewHolder over
        // ItemFriendsBinding.
        val vh = holder as BaseListAdapter.BindingViewHolder<ItemFriendsBinding>
        val item = getItem(position)
        item?.apply {
            vh.binding.ivAvatar.loadImage(avatar, 54, 54)
            // name is used when it has text; otherwise nickName is shown through a string
            // template.
            vh.binding.tvName.text = if (name.isNotEmpty()) name else "$nickName"
            vh.binding.tvContent.text = UserSession.formatMood(mood)
            // Status 1 shows the animated online tag at 24x18. Every other value falls back to the
            // level-based drawable.
            if (lineStatus == 1) {
                vh.binding.ivLineStatus.loadImageWithOptions(
                    com.cytalix.uilib.R.drawable.tag_online_anim, 24, 18
                )
            } else {
                // The Glide request on this view is cleared first. Otherwise a pending load of the
                // animated tag from an earlier bind of this recycled row could finish later and
                // overwrite the static drawable.
                Glide.with(context).clear(vh.binding.ivLineStatus)
                vh.binding.ivLineStatus.setImageResource(
                    com.cytalix.imlib.R.drawable.line_status_bg
                )
                // The status drawable picks its look by level, so the raw lineStatus value selects
                // the state.
                vh.binding.ivLineStatus.setImageLevel(lineStatus)
            }


            // New listeners are created on every bind. Each one gets the holder, so it can find
            // the row when clicked instead of relying on a position fixed at bind time.
            vh.binding.layout2.setOnClickListener(
                AnchorAvatarClickListener(
                    adapter = this@FriendsAdapter,
                    holder = vh
                )
            )
            vh.binding.ivCall.setOnClickListener(
                SpUtil(adapter = this@FriendsAdapter, holder = vh)
            )
        }
    }
}
