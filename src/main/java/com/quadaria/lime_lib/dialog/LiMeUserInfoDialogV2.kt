/*
 * Shows a profile card for one person, read as a serializable LiMeAudiencePersonData from the
 * "info" argument, and fills it in one of three ways: a masked mystery layout (userType 1 with
 * isMysteriousMan), a user layout (any other userType 1) or an anchor layout (any userType other
 * than 1). initView must run first: it parses the arguments, dismisses the dialog when no person
 * is present, attaches the click listener and the three list adapters, then populates the views.
 * initObserver keeps the held audiencePerson in step with follow and block events for the same
 * accountId, and onClick reads that same object. Taps lead to navigation, a level web page, an
 * SVIP purchase dialog, gift wall and honor medal dialogs built through reflection, a follow
 * toggle, or a report and block menu.
 */
package com.quadaria.lime_lib.dialog

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import androidx.core.graphics.Insets
import app.lime.audience.AnchorTagAdapter
import app.lime.audience.GiftWallAdapter
import app.lime.audience.HonorMedalAdapter
import app.analytics.EventTracker2
import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import app.usecase.block.BlockUserCase
import app.usecase.block.FollowUserCase
import app.dialog2.BlockUserClickListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LimeDialogUserInfoV2Binding
import com.cytalix.uilib.dialog.GiftWallDialog
import com.cytalix.uilib.dialog.HonorMedalsDialog
import com.cytalix.uilib.dialog.SVipSubscriptionDialog
import com.cytalix.uselib.R as UselibR
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.GiftWallFromType
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData
import com.cytalix.uselib.dialog.CZDialog
import com.cytalix.uselib.dialog.LiMeWebDialog
import app.dialog.BindingDialogFragment
import decoration.SpaceItemDecoration
import androidx.core.os.BundleCompat
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import app.util.FormatUtils
import level.setLevelTextColor
import app.actions.UserSession
import span.SpanUtils2

class LiMeUserInfoDialogV2 : BindingDialogFragment<LimeDialogUserInfoV2Binding>(), View.OnClickListener {

    /**
     * Set only from the "info" argument in initView; a null value there closes the dialog. The
     * observers in initObserver change isFollowed and block status on this same object, and
     * onClick reads it, so later taps see those updates.
     */
    var audiencePerson: LiMeAudiencePersonData? = null
    /**
     * Taken from the "from" argument, or empty when it is missing. onClick uses it in three
     * places: the level-page tracking source ("live", "premium", otherwise "multi-beam"), the gift
     * wall source ("multibeam" gives MuliBeam, anything else Live), and as given to
     * jumpChatFragment.
     */
    var source: String = ""

    var onPersonUpdated: ((LiMeAudiencePersonData) -> Unit)? = null

    /**
     * The three adapters are null until initView creates them, and every submitList call goes
     * through ?., so nothing is submitted before setup.
     */
    var anchorTagAdapter: AnchorTagAdapter? = null
    var giftWallAdapter: GiftWallAdapter? = null
    var honorMedalsAdapter: HonorMedalAdapter? = null


    /**
     * The arguments are read before any view work. A missing person leads to an early return, so
     * no listeners, adapters or texts are set in that case.
     */
    override fun initView(view: View) {
        arguments?.let {
            audiencePerson = BundleCompat.getSerializable(it, "info", LiMeAudiencePersonData::class.java)
            source = it.getString("from") ?: ""
        }

        // When deserialization gives null or there are no arguments, the dialog closes without a
        // state-loss check and the rest of initView is skipped.
        audiencePerson ?: run {
            dismissAllowingStateLoss()
            return
        }

        // Every listener sends taps to onClick, which picks the action by comparing the tapped
        // view against these binding views.
        setDebouncedClickListener(this, binding.ivAvatar)
        setDebouncedClickListener(this, binding.ivAvatarFrame)
        setDebouncedClickListener(this, binding.layoutSVipInfo)
        setDebouncedClickListener(this, binding.layoutLevelInfo)
        setDebouncedClickListener(this, binding.viewGiftWallClickMask)
        setDebouncedClickListener(this, binding.viewHonorMedalClickMask)
        setDebouncedClickListener(this, binding.tvMessage)
        setDebouncedClickListener(this, binding.tvFollow)
        setDebouncedClickListener(this, binding.ivWarning)

        // The flexbox manager wraps tag chips into as many rows as needed and centres each row and
        // each chip within its row.
        val audienceTagLayoutManager = FlexboxLayoutManager(requireContext())
        audienceTagLayoutManager.flexWrap = FlexWrap.WRAP
        audienceTagLayoutManager.flexDirection = FlexDirection.ROW
        audienceTagLayoutManager.justifyContent = JustifyContent.CENTER
        audienceTagLayoutManager.alignItems = AlignItems.CENTER

        binding.rvAnchorTagList.layoutManager = audienceTagLayoutManager
        // Adds 4dp of spacing between tag chips. The gift wall and medal lists below use the same
        // spacing.
        binding!!.rvAnchorTagList.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        anchorTagAdapter = AnchorTagAdapter()
        binding.rvAnchorTagList.adapter = anchorTagAdapter

        // Gift wall and honor medal lists scroll horizontally, left to right. Each adapter
        // compares items with its own diffCallback.
        binding.rvGiftWallList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvGiftWallList.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        giftWallAdapter =  GiftWallAdapter(GiftWallAdapter.diffCallback)
        binding.rvGiftWallList.adapter = giftWallAdapter

        binding.rvHonorMedalsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvHonorMedalsList.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
        honorMedalsAdapter =  HonorMedalAdapter(HonorMedalAdapter.diffCallback)
        binding.rvHonorMedalsList.adapter = honorMedalsAdapter

        // userType 1 selects the user layouts (mystery or regular). Every other value, including 0
        // and negatives, selects the anchor layout.
        audiencePerson?.let {  curr ->
            if (curr.userType == 1) {

                if (curr.isMysteriousMan) {
                    // Mystery users show a placeholder avatar and hide their profile details
                    binding.ivBgSpecial.visibility = View.INVISIBLE
                    binding.ivTopFrameSpecial.visibility = View.INVISIBLE
                    binding.ivAvatarFrame.visibility = View.INVISIBLE
                    binding.ivAvatar.loadImage(
                        imageUrl = null,
                        width = 86,
                        height = 86,
                        resId = R.drawable.icon_mysteriou_man
                    )
                    // Counters show a literal "*" and the gifts title stays "gifts sent". The
                    // level, SVIP, gift wall, medal and scroll sections and the bottom menu are
                    // all removed.
                    binding.tvNickname.text = getString(R.string.mystery)
                    binding.layoutUserTag.visibility = View.GONE
                    binding.rvAnchorTagList.visibility = View.GONE
                    binding.tvMood.visibility = View.GONE
                    binding.tvFollowingNum.text = "*"
                    binding.tvFollowersNum.text = "*"
                    binding.tvGiftsNum.text = "*"
                    binding.tvGiftsTitle.text = getString(R.string.gifts_sent)
                    binding.layoutLevelInfo.visibility = View.GONE
                    binding.layoutSVipInfo.visibility = View.GONE
                    binding.layoutAnchorGiftWall.visibility = View.GONE
                    binding.layoutHonorMedals.visibility = View.GONE
                    binding.layoutScrollInfo.visibility = View.GONE
                    binding.groupBottonMenu.visibility = View.GONE
                } else {
                    // profileFrameMp4Url holds up to two comma-separated URLs: index 0 is the top
                    // frame and index 1 is the background. For example, "a.mp4,b.mp4" plays both,
                    // ",b.mp4" hides the top frame, and "a.mp4" hides the background because
                    // getOrNull(1) is null. Entries after the second are ignored. A null or empty
                    // value hides both.
                    curr.profileFrameMp4Url?.let {  url ->
                        if (url.isEmpty()) {
                            binding.ivTopFrameSpecial.visibility = View.GONE
                            binding.ivBgSpecial.visibility = View.GONE
                        } else {
                            val urls = url.split(",")
                            val topFrame = urls.getOrNull(0)
                            if (topFrame.isNullOrEmpty()) {
                                binding.ivTopFrameSpecial.visibility = View.GONE
                            } else {
                                binding.ivTopFrameSpecial.visibility = View.VISIBLE
                                binding.ivTopFrameSpecial.playLater(topFrame)
                            }
                            val bgSpecial = urls.getOrNull(1)
                            if (bgSpecial.isNullOrEmpty()) {
                                binding.ivBgSpecial.visibility = View.GONE
                            } else {
                                binding.ivBgSpecial.visibility = View.VISIBLE
                                binding.ivBgSpecial.playLater(bgSpecial)
                            }
                        }
                    } ?: run {
                        binding.ivTopFrameSpecial.visibility = View.GONE
                        binding.ivBgSpecial.visibility = View.GONE
                    }
                    // The avatar frame is shown for regular users whatever avatarFrame holds, and
                    // playLater receives it unchanged.
                    binding.ivAvatarFrame.visibility = View.VISIBLE
                    binding.ivAvatarFrame.playLater(curr.avatarFrame)
                    binding.ivAvatar.loadImage(
                        imageUrl = curr.avatar,
                        width = 86,
                        height = 86
                    )

                    binding.tvNickname.text = curr.userName
                    binding.layoutUserTag.visibility = View.VISIBLE
                    binding.levelView.visibility = View.VISIBLE
                    // Only the user layout shows levelView; the anchor layout hides it.
                    binding.levelView.updateLevel(curr.level, false);
                    binding.ivSVipTag.visibility = if (curr.isSVip) View.VISIBLE else View.GONE
                    // setImageLevel picks level 1 of the SVIP tag's drawable. The tag is visible
                    // only when isSVip is true.
                    binding.ivSVipTag.setImageLevel(1)
                    binding.genderAgeView.visibility = View.VISIBLE
                    binding.genderAgeView.setAgeGender(curr.age, curr.gender)

                    // Hot, new, verified and anchor-tag views are anchor-only. The user layout
                    // always hides them.
                    binding.ivHotTag.visibility = View.GONE
                    binding.ivNewTag.visibility = View.GONE
                    binding.ivVerifiedTag.visibility = View.GONE

                    binding.rvAnchorTagList.visibility = View.GONE

                    binding.tvMood.text = UserSession.dealBigEmojiMood(curr.mood)

                    // Users show followings and sentGiftCount. The anchor layout reads
                    // followerings and receivedGiftCount instead.
                    binding.tvFollowingNum.text = FormatUtils.formatCount(curr.followings)
                    binding.tvFollowersNum.text = FormatUtils.formatCount(curr.followers)
                    binding.tvGiftsNum.text = FormatUtils.formatCount(curr.sentGiftCount)
                    binding.tvGiftsTitle.text = getString(R.string.gifts_sent)
                    binding.layoutScrollInfo.visibility = View.VISIBLE
                    binding.layoutSVipInfo.visibility = if (curr.isSVip) View.VISIBLE else View.GONE
                    binding.layoutAnchorGiftWall.visibility = View.GONE
                    binding.layoutHonorMedals.visibility = View.VISIBLE

                    // SVIP users get the narrower level card (SizeUtils.dp2px(110f)) next to the SVIP card.
                    // Everyone else gets SizeUtils.dp2px(167f), centred on its own.
                    var levelInfoWidth:Int = SizeUtils.dp2px(110f)
                    // The non-SVIP branch centres a wide level card. The SVIP branch packs a
                    // narrow card beside the SVIP card. Both branches write every margin they
                    // touch, so values never carry over between the two layouts.
                    if (!curr.isSVip){
                        levelInfoWidth = SizeUtils.dp2px(167f)
                        // The margin is half of what remains after the card width plus SizeUtils.dp2px(16f)
                        // is taken from half of ScreenUtils.getScreenWidth(). For example, with ScreenUtils.getScreenWidth() = 1440,
                        // SizeUtils.dp2px(167f) = 501 and SizeUtils.dp2px(16f) = 48, the margin is (720 − 549) / 2 =
                        // 85.5, truncated to 85. A result below zero becomes a negative margin.
                        val screenWidth = ScreenUtils.getScreenWidth()/2f
                        val availableMargin = (screenWidth - (levelInfoWidth + SizeUtils.dp2px(16f))) / 2
                        val params = binding.layoutLevelInfo.layoutParams as LinearLayout.LayoutParams
                        params.marginStart = availableMargin.toInt()
                        params.marginEnd = availableMargin.toInt()
                        binding.layoutLevelInfo.layoutParams = params

                        // In the wide card, the level logo and title each get an 8dp start margin.
                        // The SVIP branch sets 0dp and 1dp.
                        val logoParams = binding.ivLevelLogo.layoutParams as ConstraintLayout.LayoutParams
                        logoParams.marginStart = SizeUtils.dp2px(8f)
                        binding.ivLevelLogo.layoutParams = logoParams

                        val levelParams = binding.tvLevelTitle.layoutParams as ConstraintLayout.LayoutParams
                        levelParams.marginStart = SizeUtils.dp2px(8f)
                        binding.tvLevelTitle.layoutParams = levelParams

                        // The medal section gets the same side margins as the level card, so the
                        // two stay aligned.
                        val medalParams = binding.layoutHonorMedals.layoutParams as LinearLayout.LayoutParams
                        medalParams.marginStart = availableMargin.toInt()
                        medalParams.marginEnd = availableMargin.toInt()
                        binding.layoutHonorMedals.layoutParams = medalParams
                    }else{
                        // With SVIP, the level card sits flush at the start and leaves a 9dp gap
                        // before the SVIP card. The medal section's margins are cleared.
                        val params = binding.layoutLevelInfo.layoutParams as LinearLayout.LayoutParams
                        params.marginStart = 0
                        params.marginEnd = SizeUtils.dp2px(9f)
                        binding.layoutLevelInfo.layoutParams = params

                        val logoParams = binding.ivLevelLogo.layoutParams as ConstraintLayout.LayoutParams
                        logoParams.marginStart = SizeUtils.dp2px(0f)
                        binding.ivLevelLogo.layoutParams = logoParams

                        val levelParams = binding.tvLevelTitle.layoutParams as ConstraintLayout.LayoutParams
                        levelParams.marginStart = SizeUtils.dp2px(1f)
                        binding.tvLevelTitle.layoutParams = levelParams

                        val medalParams = binding.layoutHonorMedals.layoutParams as LinearLayout.LayoutParams
                        medalParams.marginStart = 0
                        medalParams.marginEnd = 0
                        binding.layoutHonorMedals.layoutParams = medalParams
                    }


                    // The width is applied after the branch for both cases. The params are read
                    // again from the view, so they already carry the margins set above.
                    val params = binding.layoutLevelInfo.layoutParams as LinearLayout.LayoutParams
                    params.width = levelInfoWidth
                    binding.layoutLevelInfo.layoutParams = params

                    binding.layoutLevelInfo.visibility = View.VISIBLE
                    // Background gradient of the level card depends on the level range
                    binding.layoutLevelInfo.let {
                        // Level 0 gets three zero gradient colours plus a flat background colour.
                        // Each range of ten from 1 to 89 gets two gradient colours with a zero
                        // third. Anything else, including 90 and above and any negative level,
                        // gets a three-colour gradient.
                        when (curr.level) {
                            0 -> {
                                it.setGradientColors(
                                    0,0,0
                                )
                                it.setBgColor("#FAFAFA".toColorInt())
                            }

                            in 1..9 -> {
                                it.setGradientColors(
                                    "#F7FBFB".toColorInt(), "#F7FDFF".toColorInt(),  0
                                )
                            }

                            in 10..19 -> {
                                it.setGradientColors(
                                    "#EFFDF3".toColorInt(), "#F9FFF9".toColorInt(), 0
                                )
                            }

                            in 20..29 -> {
                                it.setGradientColors(
                                    "#EFF6FD".toColorInt(), "#F9FCFF".toColorInt(),0
                                )
                            }

                            in 30..39 -> {
                                it.setGradientColors(
                                    "#F9EFFD".toColorInt(), "#FCF6FF".toColorInt(), 0
                                )
                            }

                            in 40..49 -> {
                                it.setGradientColors(
                                    "#FBE2E6".toColorInt(), "#FFF6F8".toColorInt(),0
                                )
                            }

                            in 50..59 -> {
                                it.setGradientColors(
                                    "#FFF3EA".toColorInt(), "#FFFEE7".toColorInt(), 0
                                )
                            }

                            in 60..69 -> {
                                it.setGradientColors(
                                    "#EAF1FF".toColorInt(), "#FFFEE7".toColorInt(), 0
                                )
                            }

                            in 70..79 -> {
                                it.setGradientColors(
                                    "#FFEAFF".toColorInt(), "#FFFEE7".toColorInt(), 0
                                )
                            }

                            in 80..89 -> {
                                it.setGradientColors(
                                    "#FFEAEA".toColorInt(), "#FFFEE7".toColorInt(), 0
                                )
                            }

                            else -> {
                                it.setGradientColors(
                                    "#DEDDFD".toColorInt(), "#F0D4F9".toColorInt(),"#DAD9FF".toColorInt()
                                )
                            }
                        }

                    }

                    binding.ivLevelLogo.let {
                        // Icons change every five levels from 10 upward, and levels 1 to 9 share
                        // one icon. For example, level 27 falls in 25..29 and uses
                        // icon_big_level25. The else arm covers 95 and above as well as negative
                        // levels.
                        when (curr.level) {
                            0 -> it.setImageResource(UselibR.mipmap.icon_big_level0)
                            in 1..9 -> it.setImageResource(UselibR.mipmap.icon_big_level1)
                            in 10..14 -> it.setImageResource(UselibR.mipmap.icon_big_level10)
                            in 15..19 -> it.setImageResource(UselibR.mipmap.icon_big_level15)
                            in 20..24 -> it.setImageResource(UselibR.mipmap.icon_big_level20)
                            in 25..29 -> it.setImageResource(UselibR.mipmap.icon_big_level25)
                            in 30..34 -> it.setImageResource(UselibR.mipmap.icon_big_level30)
                            in 35..39 -> it.setImageResource(UselibR.mipmap.icon_big_level35)
                            in 40..44 -> it.setImageResource(UselibR.mipmap.icon_big_level40)
                            in 45..49 -> it.setImageResource(UselibR.mipmap.icon_big_level45)
                            in 50..54 -> it.setImageResource(UselibR.mipmap.icon_big_level50)
                            in 55..59 -> it.setImageResource(UselibR.mipmap.icon_big_level55)
                            in 60..64 -> it.setImageResource(UselibR.mipmap.icon_big_level60)
                            in 65..69 -> it.setImageResource(UselibR.mipmap.icon_big_level65)
                            in 70..74 -> it.setImageResource(UselibR.mipmap.icon_big_level70)
                            in 75..79 -> it.setImageResource(UselibR.mipmap.icon_big_level75)
                            in 80..84 -> it.setImageResource(UselibR.mipmap.icon_big_level80)
                            in 85..89 -> it.setImageResource(UselibR.mipmap.icon_big_level85)
                            in 90..94 -> it.setImageResource(UselibR.mipmap.icon_big_level90)
                            else -> it.setImageResource(UselibR.mipmap.icon_big_level95)
                        }
                    }
                    // The same setLevelTextColor helper colours both texts; the boolean is true
                    // for the title and false for the number.
                    binding.tvLevelTitle.setLevelTextColor(curr.level, true)
                    binding.tvLevelNum.setLevelTextColor(curr.level, false)
                    binding.tvLevelNum.text = "Lv.${curr.level}"

                    // The count in the title is the full medal count, but the list shows at most
                    // the first two. For example, 5 medals give a title ending "(5)" and two
                    // items. A null list counts as 0.
                    val honorMedals = curr.eventLables ?: emptyList()
                    val honorMedalsTitleCount = honorMedals.size
                    val honorMedalsTitleBuilder = SpannableStringBuilder()

                    val honorMedalsTitle = getString(R.string.title_honor_medals)
                    SpanUtils2.appendText(honorMedalsTitleBuilder, honorMedalsTitle)
                    SpanUtils2.appendSpan(
                        honorMedalsTitleBuilder,
                        "(${FormatUtils.formatCount(honorMedalsTitleCount)})",
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_f38383))
                    )
                    val honorMedalsSpannedTitle = SpannedString(honorMedalsTitleBuilder)
                    binding.tvHonorMedalsTitle.text = honorMedalsSpannedTitle

                    // subList gives a view backed by the original list, not a copy.
                    val showCount =  if (honorMedalsTitleCount>2) honorMedals.subList(0,2) else honorMedals
                    honorMedalsAdapter?.submitList(showCount)

                    // Regular users get no message or follow buttons, so refreshFollowState is not
                    // called in this branch.
                    binding.groupBottonMenu.visibility = View.GONE
                }
            } else {

                // The anchor layout parses the frame URLs the same way as the user layout: index 0
                // is the top frame and index 1 the background.
                curr.profileFrameMp4Url?.let {  url ->
                    if (url.isEmpty()) {
                        binding.ivTopFrameSpecial.visibility = View.GONE
                        binding.ivBgSpecial.visibility = View.GONE
                    } else {
                        val urls = url.split(",")
                        val topFrame = urls.getOrNull(0)
                        if (topFrame.isNullOrEmpty()) {
                            binding.ivTopFrameSpecial.visibility = View.GONE
                        } else {
                            binding.ivTopFrameSpecial.visibility = View.VISIBLE
                            binding.ivTopFrameSpecial.playLater(topFrame)
                        }
                        val bgSpecial = urls.getOrNull(1)
                        if (bgSpecial.isNullOrEmpty()) {
                            binding.ivBgSpecial.visibility = View.GONE
                        } else {
                            binding.ivBgSpecial.visibility = View.VISIBLE
                            binding.ivBgSpecial.playLater(bgSpecial)
                        }
                    }
                } ?: run {
                    binding.ivTopFrameSpecial.visibility = View.GONE
                    binding.ivBgSpecial.visibility = View.GONE
                }
                binding.ivAvatarFrame.visibility = View.VISIBLE
                binding.ivAvatarFrame.playLater(curr.avatarFrame)
                binding.ivAvatar.loadImage(
                    imageUrl = curr.avatar,
                    width = 86,
                    height = 86
                )
                // Anchors show anchorName. Users show userName, and the navigation code in onClick
                // follows the same split.
                binding.tvNickname.text = curr.anchorName
                binding.layoutUserTag.visibility = View.VISIBLE
                binding.levelView.visibility = View.GONE
                binding.ivSVipTag.visibility = View.GONE
                binding.genderAgeView.visibility = View.VISIBLE
                binding.genderAgeView.setAgeGender(curr.age, curr.gender)
                binding.ivHotTag.visibility = if (curr.isHot) View.VISIBLE else View.GONE
                binding.ivNewTag.visibility = if (curr.isNewStar) View.VISIBLE else View.GONE
                binding.ivVerifiedTag.visibility = if (curr.isVerified) View.VISIBLE else View.GONE
                // The tag list is shown and filled only when anchorTags has at least one entry.
                // Otherwise it is hidden and no list is submitted.
                if (curr.anchorTags.isNullOrEmpty()) {
                    binding.rvAnchorTagList.visibility = View.GONE
                } else {
                    binding.rvAnchorTagList.visibility = View.VISIBLE
                    anchorTagAdapter?.submitList(curr.anchorTags)
                }

                binding.tvMood.text = UserSession.dealBigEmojiMood(curr.mood)

                binding.tvFollowingNum.text = FormatUtils.formatCount(curr.followerings)
                binding.tvFollowersNum.text = FormatUtils.formatCount(curr.followers)
                binding.tvGiftsNum.text = FormatUtils.formatCount(curr.receivedGiftCount)
                binding.tvGiftsTitle.text = getString(R.string.gifts_received)

                // Anchors have no level or SVIP card. The gift wall and medal sections are always
                // visible for them.
                binding.layoutLevelInfo.visibility = View.GONE
                binding.layoutSVipInfo.visibility = View.GONE
                binding.layoutAnchorGiftWall.visibility = View.VISIBLE
                binding.layoutHonorMedals.visibility = View.VISIBLE

                // Anchors have no level card, but their gift wall and medal sections are centred
                // as if next to a SizeUtils.dp2px(167f)-wide card, using the same margin formula as the
                // non-SVIP user branch.
                val levelInfoWidth = SizeUtils.dp2px(167f)
                val screenWidth = ScreenUtils.getScreenWidth()/2f
                val availableMargin = (screenWidth - (levelInfoWidth + SizeUtils.dp2px(16f))) / 2
                // The gift wall gets the same centring margin as the medal section below it.
                val gParams = binding.layoutAnchorGiftWall.layoutParams as LinearLayout.LayoutParams
                gParams.marginStart = availableMargin.toInt()
                gParams.marginEnd = availableMargin.toInt()
                binding.layoutAnchorGiftWall.layoutParams = gParams

                val medalParams = binding.layoutHonorMedals.layoutParams as LinearLayout.LayoutParams
                medalParams.marginStart = availableMargin.toInt()
                medalParams.marginEnd = availableMargin.toInt()
                binding.layoutHonorMedals.layoutParams = medalParams

                // The title count comes from giftWallLightedCount, not from the number of images,
                // and at most three images are shown. For example, 10 images with 4 lighted give
                // "(4)" and the first three images.
                val giftWallImages = curr.giftWallImages ?: emptyList()
                val giftWallTitleCount = giftWallImages.size
                val gsw = SpannableStringBuilder()

                val giftWallTitle = getString(R.string.title_gift_wall)
                SpanUtils2.appendText(gsw, giftWallTitle)
                SpanUtils2.appendSpan(
                    gsw,
                    "(${FormatUtils.formatCount(curr.giftWallLightedCount)})",
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_f38383))
                )
                val giftWallSpannedTitle = SpannedString(gsw)
                binding.tvGiftWallTitle.text = giftWallSpannedTitle
                val showWallCount =  if (giftWallTitleCount>3) giftWallImages.subList(0,3) else giftWallImages
                giftWallAdapter?.submitList(showWallCount)

                // Honor medals are built as in the user layout: the full count in the title and at
                // most two items in the list.
                val honorMedals = curr.eventLables ?: emptyList()
                val honorMedalsTitleCount = honorMedals.size
                val honorMedalsTitleBuilder = SpannableStringBuilder()

                val honorMedalsTitle = getString(R.string.title_honor_medals)
                SpanUtils2.appendText(honorMedalsTitleBuilder, honorMedalsTitle)
                SpanUtils2.appendSpan(
                    honorMedalsTitleBuilder,
                    "(${FormatUtils.formatCount(honorMedalsTitleCount)})",
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_f38383))
                )
                val honorMedalsSpannedTitle = SpannedString(honorMedalsTitleBuilder)
                binding.tvHonorMedalsTitle.text = honorMedalsSpannedTitle

                val showMedalsCount =  if (honorMedalsTitleCount>2) honorMedals.subList(0,2) else honorMedals
                honorMedalsAdapter?.submitList(showMedalsCount)


                // Only anchors get the bottom menu. The follow button text and colour are set
                // right away from the current isFollowed.
                binding.groupBottonMenu.visibility = View.VISIBLE
                refreshFollowState()
            }
        }

        // This check runs for every layout, mystery users included: the report icon is hidden only
        // when the shown accountId equals the signed-in account's.
        audiencePerson?.let {
            if (UserSession.currentAccountId() == it.accountId) {
                binding.ivWarning.visibility = View.GONE
            } else {
                binding.ivWarning.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both collectors are bound to viewLifecycleOwner, so they stop delivering when the dialog's
     * view is destroyed. Events for other accountIds are ignored.
     */
    override fun initObserver() {

        FollowUserCase.collectFollowChange(viewLifecycleOwner) {
            audiencePerson?.let { member ->
                if (it.accountId == member.accountId) {
                    // The held person is updated before the refresh, so the button reads the new
                    // value. The refresh also runs in the user layout, where the bottom menu is
                    // hidden.
                    audiencePerson?.isFollowed = it.isFollowed
                    refreshFollowState()
                }
            }
        }

        BlockUserCase.collectBlockAction(viewLifecycleOwner) {
            audiencePerson?.let { member ->
                if (it.accountId == member.accountId) {
                    // Only the stored person changes here and no view is touched. The report menu
                    // reads the person's block state the next time it is opened.
                    audiencePerson?.updateBlackStatus(it.isBlock)
                }
            }
        }
    }

    /**
     * Picks the follow button's text and background from isFollowed alone. Nothing happens when no
     * person is held.
     */
    private fun refreshFollowState() {
        audiencePerson?.let { person ->
            binding.tvFollow.apply {
                if (person.isFollowed) {
                    text = getString(R.string.uilib_follow_success)
                    setBgColor(context.getColor(R.color.color_efefef))
                } else {
                    text = getString(R.string.uselib_follow)
                    setBgColor(context.getColor(R.color.color_3eebd5))
                }
            }
        }
    }

    override fun onClick(v: View) {
        when(v) {
            // Tracking and dismiss run before the jump, and the jump runs only if a person is
            // held. The level sent is userLevel, not the level used for the card, and the person's
            // userType is passed as the type.
            binding.ivAvatarFrame, binding.ivAvatar -> {
                EventTracker2.trackClickDetailCard("detail page")
                dismiss()
                audiencePerson?.let {
                    LiMeDelegate.jumpPersonDetail(
                        personData = PP_PersonData().apply {
                            displayAccountId = it.displayAccountId
                            accountId = it.accountId
                            avatar = it.avatar
                            // userType 1 sends userName. Any other value sends anchorName.
                            nickName = if (it.userType == 1) it.userName else it.anchorName
                            gender = it.gender
                            age = it.age
                            mood = it.mood
                            followers = it.followers
                            followings = it.followings
                            level = it.userLevel
                            isFollowed = it.isFollowed
                            isVip = it.isVip
                            isSVip = it.isSVip
                            blacklistStatus = it.blacklistStatus
                        },
                        type =  it.userType
                    )
                }
            }
            // Maps source to one of three tracking values; any source other than "live" or
            // "premium", including an empty one, tracks as "multi-beam". The same value is passed
            // to the web dialog. When the global config or its URL is null, an empty string is
            // passed.
            binding.layoutLevelInfo -> {
                val trackSource = when (source) {
                    "live" -> "live"
                    "premium" -> "premium"
                    else -> "multi-beam"
                }
                EventTracker2.trackEnterMylevelDetail(trackSource)
                val dialog = LiMeWebDialog(
                    requireActivity(),
                    UserSession.globalConfig()?.userLevelInfoUrlForLive ?: "",
                    trackSource,
                    null
                )
                LiMeDelegate.getDialogManager().showDialog(dialog, false)
            }
            // Viewers who already have SVIP get no action. Otherwise the purchase dialog is built
            // through its constructor taking an Activity and a primitive int, then shown, and the
            // event is tracked after it appears. Nothing happens when the fragment has no
            // activity.
            binding.layoutSVipInfo -> {
                if (!UserSession.isSvip()) {
                    activity?.let {
                        val dialog = SVipSubscriptionDialog::class.java.getConstructor(
                            Activity::class.java,
                            Int::class.java
                        ).newInstance(it, 8)

                        (dialog as Dialog).show()

                        EventTracker2.trackEnterSvipPurchase(
                            "user_detail",
                            "half"
                        )
                    }
                }
            }
            // The copy sent to the gift wall always uses anchorName as the nickname, while the
            // honor medal path picks between userName and anchorName by userType. Only the exact
            // source "multibeam" selects MuliBeam.
            binding.viewGiftWallClickMask -> {
                audiencePerson?.let {
                    val d = PP_PersonData().apply {
                        accountId = it.accountId
                        displayAccountId = it.displayAccountId
                        leancloudDisplayId = it.leancloudDisplayId
                        avatar = it.avatar
                        mood = it.mood
                        age = it.age
                        isFollowed = it.isFollowed
                        gender = it.gender
                        nickName = it.anchorName
                        commentUp = it.commentUp
                        commentDown = it.commentDown
                        anchorFlag = it.anchorFlag
                        giftWallLightedCount = it.giftWallLightedCount
                        giftWallTotalCount = it.giftWallTotalCount
                        userType = it.userType
                    }
                    val giftWallFromType = when (source) {
                        "multibeam" -> GiftWallFromType.MuliBeam
                        else -> GiftWallFromType.Live
                    }

                    // Created through the dialog's static newInstance factory via reflection
                    (GiftWallDialog::class.java
                        .getDeclaredMethod(
                            "newInstance",
                            PP_PersonData::class.java,
                            GiftWallFromType::class.java
                        )
                        .invoke(null, d, giftWallFromType) as BindingDialogFragment<*>)
                        .showAllowingStateLoss(childFragmentManager)
                }
            }
            // The person copy matches the gift wall one except for the nickname, which follows
            // userType here.
            binding.viewHonorMedalClickMask -> {
                audiencePerson?.let {
                    val  d = PP_PersonData().apply {
                        accountId = it.accountId
                        displayAccountId = it.displayAccountId
                        leancloudDisplayId = it.leancloudDisplayId
                        avatar = it.avatar
                        mood = it.mood
                        age = it.age
                        isFollowed = it.isFollowed
                        gender = it.gender
                        nickName = if (it.userType == 1) it.userName else it.anchorName
                        commentUp = it.commentUp
                        commentDown = it.commentDown
                        anchorFlag = it.anchorFlag
                        giftWallLightedCount = it.giftWallLightedCount
                        giftWallTotalCount = it.giftWallTotalCount
                        userType = it.userType
                    }

                    // Created through the dialog's static newInstance factory via reflection
                    (HonorMedalsDialog::class.java
                        .getDeclaredMethod("newInstance",
                            PP_PersonData::class.java)
                        .invoke(null, d) as BindingDialogFragment<*>)
                        .showAllowingStateLoss(childFragmentManager)

                }

            }
            // The dialog is dismissed before opening chat. The chat screen receives anchorName as
            // the nickname for every userType, along with source.
            binding.tvMessage -> {
                EventTracker2.trackClickDetailCard("message")
                dismiss()
                audiencePerson?.let {
                    LiMeDelegate.jumpChatFragment(
                        personData = PP_PersonData().apply {
                            accountId = it.accountId
                            displayAccountId = it.displayAccountId
                            leancloudDisplayId = it.leancloudDisplayId
                            avatar = it.avatar
                            mood = it.mood
                            age = it.age
                            isFollowed = it.isFollowed
                            gender = it.gender
                            nickName = it.anchorName
                            commentUp = it.commentUp
                            commentDown = it.commentDown
                            anchorFlag = it.anchorFlag
                        },
                        source
                    )
                }
            }
            // Sends the opposite of the current isFollowed and leaves the stored person unchanged.
            // The button flips only when the follow-change collector in initObserver receives the
            // matching event.
            binding.tvFollow -> {
                EventTracker2.trackClickDetailCard("follow")
                audiencePerson?.let {
                    FollowUserCase.followAction(
                        followChange = FollowChange(it.accountId, !it.isFollowed),
                        toastMessage = true,
                        dealInDialog = true
                    )
                }
            }
            binding.ivWarning -> {
                audiencePerson?.let {
                    // Users get a single option. Anchors get a second one labelled unblock or
                    // block, chosen from isBlockAnchor at the moment the menu is built.
                    val list = if (it.userType == 1) {
                        arrayListOf(getString(R.string.f_room_dialog_userinfo1))
                    } else {
                        arrayListOf(
                            getString(R.string.f_room_dialog_userinfo1),
                            getString(
                                if (it.isBlockAnchor) {
                                    com.cytalix.imlib.R.string.cz_UnblockUser
                                } else {
                                    com.cytalix.imlib.R.string.cz_BlockUser
                                }
                            )
                        )
                    }

                    // What each option does is decided by BlockUserClickListener, which gets this
                    // dialog and the person. The menu is shown through the shared dialog manager.
                    val dialog = CZDialog(
                        requireActivity(),
                        list,
                        BlockUserClickListener(this,it)
                    )
                    LiMeDelegate.getDialogManager().show(dialog, false)
                }
            }
        }
    }

    /**
     * super runs first. Then the spacer takes the bottom system inset as its height, so the bottom
     * content sits above the navigation bar. A zero inset collapses the spacer.
     */
    override fun onSystemInsets(insets: Insets) {
        super.onSystemInsets(insets)

        val spaceInset = binding.spaceNavigationBar.layoutParams
        spaceInset.height = insets.bottom
        binding.spaceNavigationBar.layoutParams = spaceInset
    }
}
