/*
 * Bottom-sheet dialog that ranks one PK team's fans by points. showFans splits a list: the first
 * fan fills the top1 card, and the rest go to the RecyclerView adapter built in setupContent,
 * numbered from 2. Taps on the card or on any row go to onTopFanClicked. It looks up the other
 * team's room in PkManager.matchData and passes the fan's accountId to LiMeVideoDelegate's
 * secondaryRoomCallback. setupContent must run before showFans, because the adapter is created
 * there.
 */
package com.quadaria.lime_lib.dialog

import app.base.BaseListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeVideoPkContributionBinding
import com.quadaria.lime_lib.databinding.LimeVideoPkContributionItemBinding
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan
import com.cytalix.uselib.dialog.ViewBindingDialog
import app.ui.loadImage
import app.ui.setGone
import app.ui.setVisible
import app.lime.LiMeVideoDelegate
import app.lime.PkManager

// 底部弹窗
class LiMeVideoPkContributionDialog(
    private val mContext: Context,
    private val isHomeTeam: Boolean,
    private val contentHeight: Int,
) : ViewBindingDialog<LimeVideoPkContributionBinding>(mContext) {
    /**
     * Null until setupContent creates it; before that, showFans skips submitList through the safe
     * call.
     */
    private var adapter: BaseListAdapter<LiMeVideoPkTopFan, RecyclerView.ViewHolder>? = null
    override fun setupContent() {
        // MODE_HEIGHT makes applyBottomInset below size viewBottom to the inset instead of using
        // the base handling.
        mode = MODE_HEIGHT
        contentView = viewBinding.viewBottom
        applyBottomStyle()
        viewBinding.cl.layoutParams.height = contentHeight
        // A home team sets these views selected and picks the pk1 title; an away team clears them
        // and uses pk2.
        viewBinding.clLayout.isSelected = isHomeTeam
        viewBinding.ivQuantou.isSelected = isHomeTeam
        viewBinding.tvTeam.text = if (isHomeTeam) context.resources.getString(R.string.f_room_dialog_pk1) else context.resources.getString(
            R.string.f_room_dialog_pk2
        )

        adapter = object : BaseListAdapter<LiMeVideoPkTopFan, RecyclerView.ViewHolder>(mContext) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                inflater: LayoutInflater,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val binding = LimeVideoPkContributionItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                return BindingViewHolder(binding)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val bindingViewHolder = (holder as BindingViewHolder<*>)
                getItem(position)?.let {
                    val itemBinding = bindingViewHolder.binding as LimeVideoPkContributionItemBinding
                    // Rows start at rank 2 because showFans moves the first fan into the top1
                    // card: adapter position 0 shows "2", and position 3 shows "5".
                    itemBinding.tvNum.text = (position + 2).toString()
                    itemBinding.tvNum.isSelected = true
                    itemBinding.ivHead.loadImage(it.avatar, 33, 33)
                    itemBinding.tvName.text = it.userName
                    itemBinding.tvName.isSelected = true
                    itemBinding.tvCoins.text = it.points.toString()
                    itemBinding.tvCoins.isSelected = true
                    // SVIP wins over VIP when both flags are set. The else branch hides the tag,
                    // which matters because a recycled holder may still show an earlier row's
                    // icon.
                    if (it.isSVip){
                        itemBinding.ivVip.setImageResource(R.drawable.lime_icon_multi_tag_svip)
                        itemBinding.ivVip.setVisible()
                    }else if (it.isVip){
                        itemBinding.ivVip.setImageResource(R.drawable.lime_icon_multi_tag_vip)
                        itemBinding.ivVip.setVisible()
                    }else{
                        itemBinding.ivVip.setGone()
                    }
                    itemBinding.layout2.setOnClickListener { _ ->
                        onTopFanClicked(it)
                    }
                }
            }
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerView.adapter = adapter
    }


    fun bindTopFan(item: LiMeVideoPkTopFan) {
        item.let {
            viewBinding.top1.ivHead.loadImage(it.avatar, 33, 33, R.drawable.lime_icon_video_pk_boss_avatar)
            viewBinding.top1.tvName.text = it.userName
            viewBinding.top1.tvCoins.text = it.points.toString()
            if (it.isSVip){
                viewBinding.top1.ivVip.setImageResource(R.drawable.lime_icon_multi_tag_svip)
                viewBinding.top1.ivVip.setVisible()
            }else if (it.isVip){
                viewBinding.top1.ivVip.setImageResource(R.drawable.lime_icon_multi_tag_vip)
                viewBinding.top1.ivVip.setVisible()
            }else{
                viewBinding.top1.ivVip.setGone()
            }

            viewBinding.top1.root.setOnClickListener {
                onTopFanClicked(item)
            }
        }
    }

    /** Shows a team's fans, first the top fan, then the others from rank 2. */
    fun showFans(list: List<LiMeVideoPkTopFan>) {
        // An empty list leaves the top1 card as it was and submits an empty list to the adapter.
        list.firstOrNull()?.let { bindTopFan(it) }
        adapter?.submitList(list.drop(1))
    }

    /** In MODE_HEIGHT the spacer under the list takes the navigation bar's height. */
    override fun applyBottomInset(bottom: Int) {
        // Example: an inset of 48 sets viewBottom's height to exactly 48, replacing its layout
        // height rather than adding to it.
        if (mode == MODE_HEIGHT) {
            contentView?.let { view ->
                val layoutParams = view.layoutParams
                layoutParams.height = bottom
                view.layoutParams = layoutParams
            }
        } else {
            super.applyBottomInset(bottom)
        }
    }

    fun onTopFanClicked(item: LiMeVideoPkTopFan) {
        // Home-team fans map to the away player's room, and away-team fans to the home player's.
        // Without match data or a player, the room id falls back to 0.
        val roomId = if (isHomeTeam) {
            PkManager.matchData?.awayPlayer?.roomId ?: 0
        } else {
            PkManager.matchData?.homePlayer?.roomId ?: 0
        }
        // Fans with accountId 0 do nothing on tap; the call is also skipped when
        // secondaryRoomCallback is null.
        if (item.accountId != 0) {
            LiMeVideoDelegate.secondaryRoomCallback?.showTimer(roomId,1,item.accountId)
        }
    }

}
