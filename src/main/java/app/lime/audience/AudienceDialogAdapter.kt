/*
 * Binds rows of a ranked audience dialog: rank number, gift cost, age, name, avatar and frame,
 * plus either viewer badges or host badges. Each bind first hides every optional badge view and
 * then shows only those the member's data calls for, so a recycled row keeps no badges from its
 * previous member. Avatar taps go through AudienceItemClickListener in mode 0, which sends the
 * holder's position to clickListener.onAction.
 */
package app.lime.audience

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import app.dialog2.ItemClickListener
import viewhelpers.UserLevelUpdateRunnable
import app.ui.loadImage
import app.ui.setGone
import app.ui.setVisible
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeItemAudienceDialogBinding
import com.cytalix.uselib.bianjava.video.LiMeMember

class AudienceDialogAdapter(
    ctx: Context,
    val clickListener: ItemClickListener
) : BaseListAdapter<LiMeMember, RecyclerView.ViewHolder>(ctx) {

    /**
     * Rank text colours: indices 0 to 2 colour the first three positions, and index 3 colours
     * every later position.
     */
    val colors = arrayOf(
        Color.parseColor("#FFA500"), Color.parseColor("#99BECF"), Color.parseColor("#9A8071"), Color.parseColor("#B2B5B8")
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(LimeItemAudienceDialogBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<LimeItemAudienceDialogBinding>).also {
            val binding = it.binding

            // Holders are recycled, so every optional badge is reset here, and the branches below
            // turn back on only those that apply.
            binding.svipView.setGone()
            binding.vipView.setGone()
            binding.adminLay.setGone()
            binding.anchorLay.setGone()
            binding.goodTagLay.setGone()
            getItem(position)?.also { liMeMember ->
                if (position in 0..2) {
                    binding.tvRankNumber.setTextColor(colors[position])
                } else {
                    binding.tvRankNumber.setTextColor(colors[3])
                }
                // A member with no gift cost shows "-" instead of a rank, while a member at
                // position 4 with cost 10 shows "5".
                if (liMeMember.giftCost > 0) {
                    binding.tvRankNumber.text = (position + 1).toString()
                } else {
                    binding.tvRankNumber.text = "-"
                }
                binding.run {
                    tvSendCoin.text = liMeMember.giftCost.toString()
                    tvAge.text = liMeMember.age.toString()

                    // The selected state is set only when gender equals "male" exactly; any other
                    // value leaves it unselected.
                    ageLay.isSelected = liMeMember.gender.equals("male")
                    tvName.text = if (liMeMember.isMysteriousMan) {
                        context.resources.getString(R.string.mystery)
                    } else {
                        liMeMember.nickName ?: ""
                    }
                    // With no avatar URL the local avatarRes is loaded, even for mysterious
                    // members; with a URL, mysterious members get the placeholder drawable
                    // instead.
                    if (liMeMember.avatar.isNullOrEmpty()) {
                        binding.ivAvatar.loadImage(liMeMember.avatarRes, loadMode = 1)
                    } else {
                        binding.ivAvatar.loadImage(
                            if (liMeMember.isMysteriousMan) {
                                R.drawable.icon_mysteriou_man
                            } else {
                                liMeMember.avatar
                            },
                            loadMode = 1
                        )
                    }

                    binding.ivAvatar.setOnClickListener(AudienceItemClickListener(liMeMember, this@AudienceDialogAdapter, it, 0))

                    // INVISIBLE rather than GONE keeps the frame's layout space while hiding it.
                    if (liMeMember.isMysteriousMan) {
                        binding.ivAvatarFrame.visibility = View.INVISIBLE
                    } else {
                        binding.ivAvatarFrame.visibility = View.VISIBLE
                        binding.ivAvatarFrame.loadFrame(liMeMember.avatarFrameStaticUrl)
                    }
                    // roleType 1 gets the VIP badges and level view; any other roleType shows the
                    // admin or anchor badge and a like count instead of the level.
                    if (liMeMember.roleType == 1) {

                        // SVIP takes precedence: the VIP badge is considered only when the member
                        // is not SVIP.
                        if (liMeMember.isSVip) {
                            binding.svipView.setVisible()
                        } else {
                            binding.svipView.setGone()
                            if (liMeMember.isVip) {
                                binding.vipView.setVisible()
                            } else {
                                binding.vipView.setGone()
                            }
                        }

                        // The level update is posted to liaUlv's message queue rather than applied
                        // inline.
                        binding.liaUlv.post(UserLevelUpdateRunnable(true, binding.liaUlv, liMeMember.level))
                    } else {
                        binding.goodTagLay.setVisible()
                        // Admins get the admin badge, and everyone else in this branch gets the
                        // anchor badge.
                        if (liMeMember.isAdmin) {
                            binding.adminLay.setVisible()
                        } else {
                            binding.anchorLay.setVisible()
                        }
                        binding.tvLikeCount.text = liMeMember.commentUp.toString()
                        binding.liaUlv.setGone()
                    }
                }
            }
        }
    }
}
