/*
 * Lists the anchors a user follows, showing an avatar, a type badge and a nickname in each row.
 * The activity passed in serves as the adapter's context and supplies the text for the type name.
 * Row taps go through AnchorClickListener2, which calls back into itemClickListener, the listener
 * given to the constructor.
 */
package app.lime.audience

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadImage
import app.base.BaseListAdapter
import com.quadaria.lime_lib.databinding.LimeItemFollowAnchorListBinding
import com.cytalix.uselib.bianjava.LiMeMultiPlayerFollowingAnchor
import listener.AnchorActionListener

class FollowAnchorAdapter(
    ctx: FragmentActivity,
    onRcItemClickListener: AnchorActionListener,
) :
    BaseListAdapter<LiMeMultiPlayerFollowingAnchor, RecyclerView.ViewHolder>(ctx) {
    val itemClickListener: AnchorActionListener

    init {
        this.itemClickListener = onRcItemClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int,
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(
            LimeItemFollowAnchorListBinding.inflate(
                inflater, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<*>
        val followingAnchor = getItem(position) ?: return
        holder.getBinding<LimeItemFollowAnchorListBinding>().ivAvatar.loadImage(followingAnchor.avatar, 67, 67)
        // The badge background's drawable level is set to typeLevel, so its look follows whatever
        // the background drawable assigns to that level.
        holder.getBinding<LimeItemFollowAnchorListBinding>().tvType.getBackground()
            .setLevel(followingAnchor.typeLevel)
        holder.getBinding<LimeItemFollowAnchorListBinding>().tvType.text =
            followingAnchor.getTypeName(context)
        holder.getBinding<LimeItemFollowAnchorListBinding>().tvNickname.text =
            followingAnchor.anchorName
        // The listener reads the holder's position when tapped rather than fixing it here, so a
        // row that moved after binding reports where it is now.
        holder.getBinding<LimeItemFollowAnchorListBinding>().layout2.setOnClickListener(
            AnchorClickListener2(this, holder)
        )
    }
}
