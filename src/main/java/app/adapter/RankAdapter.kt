/*
 * Binds ranking entries (RankInfo) into rows of ItemPhbPersonalBinding. A full bind fills the
 * rank, avatar, frame, name, mood, points, level badge and SVIP mark. A payload of 1 refreshes
 * only the follow icon. In mode 2 the follow icon is always hidden, and mode 2 is the only mode
 * that shows levels. Taps on the follow icon go through FollowClickListener, which hides the icon
 * and calls clickListener.onFollowClick.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.auth.ui.SendCodeClickListener
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import listener.CallRecordClickListener
import app.ui.loadImage
import app.ui.setGone
import app.ui.setVisible
import com.cytalix.uilib.databinding.ItemPhbPersonalBinding
import com.cytalix.uselib.bianjava.RankInfo
import com.cytalix.uselib.view.UserLevelView

class RankAdapter(context: Context, val mode: Int, val clickListener: CallRecordClickListener) :
    BaseListAdapter<RankInfo?, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(ItemPhbPersonalBinding.inflate(inflater, parent, false))
    }

    /**
     * A payload of 1 re-reads isFollowed and updates only the follow icon; any other payload
     * changes nothing.
     */
    override fun bindPayload(holder: RecyclerView.ViewHolder, position: Int, payload: Any) {
        val vh = holder as BindingViewHolder<ItemPhbPersonalBinding>
        if (payload == 1) {
            val data = getItem(position) as RankInfo?
            data?.let {
                vh.binding.ivFollow.isSelected = it.isFollowed
                // This uses the same rule as the full bind, and it overrides the immediate hide
                // done by FollowClickListener with the value of isFollowed.
                if (mode == 2 || it.isFollowed) {
                    vh.binding.ivFollow.setGone()
                } else {
                    vh.binding.ivFollow.setVisible()
                }
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BindingViewHolder<ItemPhbPersonalBinding>
        val data = getItem(position) as RankInfo? ?: return
        vh.binding.apply {
            tvRankNum.text = data.rank.toString()
            ivAvatar.loadImage(data.avatar, 55, 55)
            ivAvatarFrame.loadFrame(data.avatarFrameStaticUrl)
            ivFollow.isSelected = data.isFollowed
            // A null name shows as empty text.
            tvName.text = data.name ?: ""
            tvMood.text = UserSession.formatMood(data.mood)
            ippTvIntegral.text = data.point.toString()
            // The level badge appears only in mode 2 with a level above 0; in every other case it
            // is hidden, which also clears it on a reused row.
            if (mode == 2 && data.level > 0) {
                UserLevelView.postLevel(ippUlv, data.level)
            }else{
                ippUlv.setGone()
            }
            if (data.isSVip){
                ivSvip.setVisible()
            }else{
                ivSvip.setGone()
            }

            if (mode == 2 || data.isFollowed) {
                ivFollow.setGone()
            } else {
                ivFollow.setVisible()
            }
            // Both listeners are created again on each bind, so they always refer to this holder.
            layout2.setOnClickListener(SendCodeClickListener(1, this@RankAdapter, vh))
            ivFollow.setOnClickListener(FollowClickListener(this, this@RankAdapter, vh))
        }
    }


    /** Shows [list] as the rows below the top three. */
    fun updateData(list: List<RankInfo?>) {
        submitList(list)
    }
}
