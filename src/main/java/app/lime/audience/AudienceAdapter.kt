/*
 * Binds audience members into ranked rows of a list. Each bind first hides every optional badge.
 * It then shows rank, coins, VIP marks and level for members with roleType 1, or admin or anchor
 * tags and a like count for everyone else. Avatar taps go to an ActionClickListener3 built with
 * kind 3, this adapter and the member.
 */
package app.lime.audience

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionClickListener3
import app.ui.loadImage
import app.ui.setGone
import app.ui.setVisible
import com.quadaria.lime_lib.databinding.LimeItemAudienceDialogBinding
import com.cytalix.uselib.bianjava.video.LiMeMember
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import viewhelpers.UserLevelUpdateRunnable

class AudienceAdapter(context: Context,val onClick: (LiMeMember) -> Unit) : BaseListAdapter<LiMeMember, RecyclerView.ViewHolder>(context) {

    /**
     * Rank text colors for the first three positions, with index 3 used for every later row.
     */
    val rankColors = arrayOf(
        Color.parseColor("#FFA500"),
        Color.parseColor("#99BECF"),
        Color.parseColor("#9A8071"),
        Color.parseColor("#B2B5B8")
    )

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        val binding = LimeItemAudienceDialogBinding.inflate(inflater, parent, false)
        return BindingViewHolder<LimeItemAudienceDialogBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BindingViewHolder<LimeItemAudienceDialogBinding>
        // Keeps RecyclerView from recycling this holder, so each row keeps its own views.
        vh.setIsRecyclable(false)
        val binding = vh.binding
        // Starting with every badge hidden means each branch below only has to show what applies
        // to this member.
        binding.svipView.setGone()
        binding.vipView.setGone()
        binding.adminLay.setGone()
        binding.anchorLay.setGone()
        binding.goodTagLay.setGone()
        (getItem(position) as LiMeMember?)?.also { item->

            //设置排名颜色
            if(rankColors.indices.contains(position)){
                binding.tvRankNumber.setTextColor(rankColors[position])
            }else{
                binding.tvRankNumber.setTextColor(rankColors[3])
            }
            // Members who sent nothing get a dash instead of a number: position 0 with giftCost 5
            // shows 1, while giftCost 0 shows -.
            if(item.giftCost>0){
                binding.tvRankNumber.text = (1+position).toString()
            }else{
                binding.tvRankNumber.text = "-"
            }



            binding.tvSendCoin.text = item.giftCost.toString()


            binding.tvAge.text = (item.age.toString())
            binding.ageLay.isSelected = item.gender.equals("male", true)
            binding.tvName.setText(item.nickName ?: "")

            binding.ivAvatar.loadImage(item.avatar)
            binding.ivAvatarFrame.setFrameUrl(item.avatarFrameStaticUrl)
            if(item.roleType == 1){
                binding.tvRankNumber.setVisible()
                binding.tvSendCoin.setVisible()
                if(item.isSVip){
                    binding.svipView.setVisible()
                }else{
                    binding.svipView.setGone()
                    if(item.isVip){
                        binding.vipView.setVisible()
                    }else{
                        binding.vipView.setGone()
                    }
                }
                binding.liaUlv.setVisible()
                // Queues the level update on the view's message queue, so it runs later on the UI
                // thread rather than during bind.
                binding.liaUlv.post(UserLevelUpdateRunnable(true,binding.liaUlv,item.level))
            }else{
                binding.tvRankNumber.setGone()
                binding.tvSendCoin.setGone()
                binding.goodTagLay.setVisible()
                if(item.isAdmin){
                    binding.adminLay.setVisible()
                }else{
                    binding.anchorLay.setVisible()
                }
                binding.liaUlv.setGone()
                // Rank and coin views are hidden in this branch, so the rank text and color set
                // above are not visible here.
                binding.tvLikeCount.text = item.commentUp.toString()
            }
            binding.ivAvatar.setOnClickListener(ActionClickListener3(3, this, item))
        }
    }
}
