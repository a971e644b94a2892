/*
 * Fills the anchor details screen from the result of an anchor profile request. onChanged casts
 * the value to RequestResult and, on success, stores the PP_PersonData on the fragment. When that
 * data isn't null, it fills the profile views: name, age and gender, id, follower count, verified
 * badge and follow state. It then asks the fragment to refresh its media list and picks one of
 * four call-status layouts from multipleLive and lineStatus. The fragment owns the binding and
 * both animations, and this observer only calls its show and hide methods.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.base.model.RequestResult
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentAnchorDetailsBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uselib.bianjava.PP_PersonData

class AnchorDetailsObserver(
    private val fragment: AnchorDetailsFragment
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // Any value that isn't a RequestResult throws ClassCastException. A failed result leaves
        // both anchorInfo and the screen untouched.
        val rep = t as RequestResult<*>
        if (rep.success) {
            val anchorData = rep.data as PP_PersonData?
            fragment.anchorInfo = anchorData
            anchorData?.let { anchor ->
                val binding = fragment.getBinding() as FragmentAnchorDetailsBinding
                // A blacklistStatus of 2 or 4 sets isBlocked, and every other value clears it.
                fragment.isBlocked = anchor.blacklistStatus == 2 || anchor.blacklistStatus == 4
                binding.tvTopAnchorName.text = anchor.nickName
                binding.tvAnchorName.text = anchor.nickName
                binding.genderAgeView.setAgeAndGender(anchor.age, anchor.gender)
                binding.tvAnchorId.text = fragment.getString(R.string.id_format, anchor.displayAccountId)
                binding.tvFollowerCount.text = anchor.followers.toString()
                binding.ivVerified.visibility = if (anchor.isVerified) View.VISIBLE else View.GONE
                // 更新关注按钮状态
                binding.viewFollow.setSelect(anchor.isFollowed)
                fragment.updateMediaList()
                    // anchorInfo was just set to this same non-null anchor, so this block always
                    // runs here. Each branch below ends in return@let, so only one status layout
                    // is applied per result.
                    fragment.anchorInfo?.let { pp ->
                        val binding = fragment.getBinding() as FragmentAnchorDetailsBinding
                        val multipleLive = pp.multipleLive
                        val lineStatus = pp.lineStatus
                        // 情况1：多人直播为 null
                        if (multipleLive == null) {
                            // With no multi-live data: image level 2 on both status images, the
                            // uilib_f_xq2 text, both animations stopped and the live badge hidden.
                            binding.ivCallStatusBg.setImageLevel(2)
                            binding.ivCallStatusIcon.setImageLevel(2)
                            binding.tvCallStatus.text = fragment.getString(R.string.uilib_f_xq2)
                            fragment.hideCallAnimation()
                            fragment.hideLineStatusAnimation()
                            binding.ivLiveStatus.visibility = View.GONE
                            return@let
                        }

                        val type = multipleLive.type

                        // 情况2：type == 1
                        if (type == 1) {
                            // Type 1 shows the multibeam badge and background level 101, and hides
                            // the call icon. The line-status animation runs instead of the call
                            // animation.
                            binding.ivLiveStatus.setImageResource(R.drawable.icon_profile_multibeam)
                            binding.ivLiveStatus.visibility = View.VISIBLE
                            binding.tvCallStatus.text = fragment.getString(R.string.uilib_f_xq15)
                            binding.ivCallStatusBg.setImageLevel(101)
                            binding.ivCallStatusIcon.visibility = View.GONE
                            fragment.showLineStatusAnimation()
                            fragment.hideCallAnimation()

                            return@let
                        }

                        // 情况3：type == 3
                        if (type == 3) {
                            binding.ivCallStatusIcon.visibility = View.GONE
                            fragment.showLineStatusAnimation()
                            fragment.hideCallAnimation()
                            binding.ivLiveStatus.visibility = View.VISIBLE
                            // A premium room gets its own badge, the premium text and background
                            // level 102. Otherwise this matches type 1 but uses the live badge.
                            if (multipleLive.isPremiumRoom) {
                                binding.ivLiveStatus.setImageResource(R.drawable.icon_profile_premium_status)
                                binding.tvCallStatus.text = fragment.getString(R.string.premium)
                                binding.ivCallStatusBg.setImageLevel(102)
                            } else {
                                binding.ivLiveStatus.setImageResource(R.drawable.icon_profile_live)
                                binding.tvCallStatus.text = fragment.getString(R.string.uilib_f_xq15)
                                binding.ivCallStatusBg.setImageLevel(101)
                            }
                            return@let
                        }

                        // 情况4：其他情况（type 不为 1 或 3）
                        binding.ivCallStatusBg.setImageLevel(lineStatus)
                        binding.ivCallStatusIcon.visibility = View.VISIBLE
                        binding.ivCallStatusIcon.setImageLevel(lineStatus)

                        // 隐藏直播状态动画
                        fragment.hideLineStatusAnimation()

                        // Example: lineStatus 0 or 1 shows uilib_f_xq1 and shows and starts the
                        // PAG call animation. 2 shows uilib_f_xq2 and stops it. Any other value,
                        // negative ones included, shows uilib_f_xq3 and stops it.
                        when (lineStatus) {
                            in 0..1 -> {
                                // 显示并播放 PAG 动画
                                binding.tvCallStatus.text = fragment.getString(R.string.uilib_f_xq1)
                                (fragment.getBinding() as FragmentAnchorDetailsBinding).pagCall.visibility = View.VISIBLE
                                // Playing only when it isn't already playing keeps repeated
                                // results from restarting the animation.
                                if (!(fragment.getBinding() as FragmentAnchorDetailsBinding).pagCall.isPlaying) {
                                    (fragment.getBinding() as FragmentAnchorDetailsBinding).pagCall.play()
                                }
                            }
                            2 -> {
                                binding.tvCallStatus.text = fragment.getString(R.string.uilib_f_xq2)
                                fragment.hideCallAnimation()
                            }
                            else -> {
                                binding.tvCallStatus.text = fragment.getString(R.string.uilib_f_xq3)
                                fragment.hideCallAnimation()
                            }
                        }
                    }
            }
        }
    }
}
