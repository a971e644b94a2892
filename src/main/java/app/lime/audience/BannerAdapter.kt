/*
 * Feeds a looping banner of chat rooms, where each item holds either a voice room or a video room
 * and isMulti() picks which one supplies the cover and the "title--id" caption. Positions run far
 * past the list size and are folded back onto the items by modulo, so the same room is bound at
 * many positions. A cover is loaded only when its URL differs from the one remembered in the image
 * view's tag.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.MultiClickListener
import app.ui.loadImageWithOptions
import com.blankj.utilcode.util.SizeUtils
import app.base.BaseListAdapter
import com.quadaria.lime_lib.databinding.LimeItemScrollBinding
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData

class BannerAdapter(context: Context) :
    BaseListAdapter<LiMeMultiPlayerData, BaseListAdapter.BindingViewHolder<*>>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup, inflater: LayoutInflater, viewType: Int,
    ): BaseListAdapter.BindingViewHolder<*> {
        return BindingViewHolder(
            LimeItemScrollBinding.inflate(
                inflater, parent, false
            )
        )
    }

    /**
     * A count of Int.MAX_VALUE makes the banner scroll without end; positions wrap onto items.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE


    override fun onBindViewHolder(holder: BaseListAdapter.BindingViewHolder<*>, position: Int) {
        // With no items the modulo below would divide by zero, so binding stops and the row keeps
        // whatever it showed before.
        if (items.size == 0) return
        // For example, with 3 rooms, position 7 binds item 7 % 3 = 1.
        val limeMultiPlayerData = getItem(position % items.size)
        if (limeMultiPlayerData != null) {
            val coverUrl = if (limeMultiPlayerData.isMulti()) {
                limeMultiPlayerData.voiceChatRoom?.roomCover
            } else {
                limeMultiPlayerData.videoChatRoom?.roomCover
            }
            val ivLimeCover = holder.getBinding<LimeItemScrollBinding>().ivLimeCover
            // The tag holds the URL last loaded into this view, so a recycled view bound again to
            // the same cover skips the Glide request. A non-String tag reads as null, which
            // matches a null cover URL.
            if (ivLimeCover.tag as? String != coverUrl) {
                ivLimeCover.loadImageWithOptions(coverUrl, optionsChange = { it.override(SizeUtils.dp2px(180f), SizeUtils.dp2px(216f)).dontAnimate() })
                ivLimeCover.tag = coverUrl
            }
            if (limeMultiPlayerData.isMulti())
                limeMultiPlayerData.voiceChatRoom?.run {
                    holder.getBinding<LimeItemScrollBinding>().tvLimeChannel.text =
                        roomTitle + "--" + roomId
                }
            else
                limeMultiPlayerData.videoChatRoom?.run {
                    holder.getBinding<LimeItemScrollBinding>().tvLimeChannel.text =
                        this.roomTitle + "--" + this.roomId
                }
        }
        holder.getBinding<LimeItemScrollBinding>().layLimeCover.setOnClickListener(
            MultiClickListener(this, 2)
        )
    }



    /** Binds the banner's rooms again (the cover click's refresh). */
    fun refresh() {
        notifyDataSetChanged()
    }
}
