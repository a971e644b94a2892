/*
 * Binds a row of small audience avatars, each with its frame, from LiMeMember items submitted
 * through setList. Each bind attaches a new AudienceAvatarClickListener, which reports the
 * holder's position to itemClickListener unless the member is mysterious.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import listener.AnchorActionListener
import app.ui.loadImage
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeItemVideoAudienceBinding
import com.cytalix.uselib.bianjava.video.LiMeMember

class AudienceListAdapter(
    ctx: Context,
    val itemClickListener: AnchorActionListener
) : BaseListAdapter<LiMeMember, RecyclerView.ViewHolder>(ctx) {

    /** Shows list (e.g. the room's users or its anchors). */
    fun setList(list: List<LiMeMember>?) = submitList(list)
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(LimeItemVideoAudienceBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as BindingViewHolder<LimeItemVideoAudienceBinding>).also {
            val binding = it.binding

            getItem(position)?.also {
                // Without an avatar URL the local avatarRes is loaded, even for mysterious
                // members; with a URL, mysterious members get the placeholder drawable. Images
                // load at 30 by 30.
                if (it.avatar.isNullOrEmpty()) {
                    binding.ivAvatar.loadImage(it.avatarRes, 30, 30)
                } else {
                    binding.ivAvatar.loadImage(
                        if (it.isMysteriousMan) R.drawable.icon_mysteriou_man else it.avatar, 30, 30
                    )
                }

                // INVISIBLE rather than GONE keeps the frame's layout space while hiding it.
                if (it.isMysteriousMan) {
                    binding.ivAvatarFrame.visibility = View.INVISIBLE
                } else {
                    binding.ivAvatarFrame.visibility = View.VISIBLE
                    binding.ivAvatarFrame.loadFrame(it.avatarFrameStaticUrl)
                }
                // The holder is passed instead of the position, so the listener reads
                // adapterPosition when the click happens rather than at bind time.
                binding.ivAvatar.setOnClickListener(AudienceAvatarClickListener(it, this, holder))
            }
        }
    }
}
