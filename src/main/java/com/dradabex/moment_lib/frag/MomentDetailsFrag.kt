/*
 * Shows one moment in full, with its author header, text, media (photo grid, video or paid grid),
 * like, follow and Say Hi controls, and a paged comment list with replies. initViews reads the
 * moment from the arguments, seeds momentLiveData and requests details and follow status;
 * observeViewModel renders the results through bindMoment and filters, stores and pages the
 * comments. User actions go to MomentVM, and their outcomes come back as EventBus messages that
 * onMessageEvent applies to the moment counters and the adapter. A tap on a comment stores
 * replyPosition, replySubPosition and replyCommentId, which later menus, sends and reply events
 * read and then reset to -1. pendingPop and pendingSayHi hold actions back until the page is
 * visible again or the balance has been recharged.
 */
package com.dradabex.moment_lib.frag

import app.moment.ui.CommentAdapter
import adapter.MomentImageAdapter
import app.moment.ui.PaidContentAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.anim.FloatingTextAnimator
import app.base.model.BaseViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import app.avim.sync.AVIMManager
import cn.leancloud.im.v2.messages.LCIMTextMessage
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.imlib.frag.MessageChatFragment
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.MessageChatEnterParams
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidItem
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.bianjava.PP_PersonData
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.widget.SayHiView
import com.dradabex.moment_lib.dailog.MomentMediaBrowseDialog
import com.dradabex.moment_lib.databinding.FragMomentDetailsBinding
import com.blankj.utilcode.util.ScreenUtils
import androidx.core.os.BundleCompat
import decoration.SpaceItemDecoration
import event.bus.EventMessage
import app.moment.MediaBrowseOpenHandler
import app.moment.MomentMediaClickHandler
import app.moment.PaidContentUnlockHandler
import app.moment.VideoPlayerCallback
import app.ui2.CommentTreeUtil
import app.ui2.DoubleTapListener
import app.ui2.GlideOptions
import app.ui2.MomentHelper
import app.ui2.TimeUtils
import app.ui2.TouchListener
import java.util.regex.Pattern
import jm.Tips
import com.scwang.smart.refresh.layout.api.RefreshLayout
import logging.Logger
import me.yokeyword.fragmentation.SupportActivity
import dialog.CommentDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.MomentDialogs
import app.ui.dialog.DialogHost
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import route.ChatFragmentFactory
import route.DialogArgs
import app.actions.UserSession
import app.usecase.block.FollowUserCase
import app.download.findMessageGift
import app.download.ToastUtil
import app.download.containsSensitive
import app.download.trimText
import app.moment2.MomentVM
import app.ui.setMarginBottom

/**
 *  动态详情
 */
class MomentDetailsFrag : TopPmFragment<MomentVM, FragMomentDetailsBinding>(), OnLoadMoreListener {
    /**
     * Current moment rendered by bindMoment. It stays null until momentLiveData delivers data or
     * onNewBundle sets it, so every handler reads it through a null check.
     */
    private var moment: MomentEntity? = null
    /**
     * Id of the moment, where -1 means none; initViews and onNewBundle pop the fragment when it
     * stays -1.
     */
    var momentId = -1
    /**
     * Number of comments revealed per page, both by the comments observer for the first page and
     * by onLoadMore for each further page.
     */
    private val pageSize = 10
    /**
     * How many entries of comments have already been handed to commentAdapter; it marks where the
     * next page starts.
     */
    private var loadedCount = 0
    /**
     * All filtered comments fetched so far; the adapter only ever receives slices of this list.
     */
    private val comments = ArrayList<CommentEntity>()
    /**
     * Id of the comment being replied to, or -1; ivSend uses it to choose between submitComment
     * and replyComment.
     */
    private var replyCommentId = -1
    /**
     * Index of the top-level comment the user tapped, or -1; the comment menu callback and the
     * MOMENT_REPLY_COMMENT handler both find their target through it.
     */
    private var replyPosition = -1
    /**
     * Index inside that comment's expandComments, or -1 when the target is the top-level comment
     * itself.
     */
    private var replySubPosition = -1
    /**
     * Created on first use by showRechargeDialog and reused afterwards.
     */
    private var rechargeDialog: DialogHost? = null
    /**
     * Set when a report or block event asks to close this page while another fragment is on top;
     * onSupportVisible pops once this page returns.
     */
    private var pendingPop = false
    /**
     * Set when Say Hi was tapped without enough coins; the recharge-amount event sends the
     * greeting once the balance covers the gift price.
     */
    private var pendingSayHi = false
    /**
     * Media browser dialog, dismissed on EVENT_DISMISS_MOMENT_DIALOG and whenever the fragment
     * becomes invisible.
     */
    var mediaBrowseDialog: MomentMediaBrowseDialog? = null

    /**
     * Menu for a single comment; its callback deletes on action 1 and reports on any other action.
     */
    private lateinit var commentDialog: CommentDialog
    /**
     * Menu for the moment itself, opened from ivOperate.
     */
    private lateinit var momentDialog: CommentDialog
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Floating "+1" like animation, played on lvLike when a like is confirmed or when an already
     * liked moment is double-tapped.
     */
    lateinit var likeView: FloatingTextAnimator

    companion object {
        /**
         * Maps result codes to UI: -46 and -45 show the blacklist tip, -25 branches on a per-user
         * preference flag, and any other code does nothing.
         */
        fun handleActionCode(frag: MomentDetailsFrag, actionCode: Int) {
            when (actionCode) {
                -46, -45 ->
                    ToastUtil.show(Tips.tips_message_blacklist)

                -25 -> {
                    // The preference key is prefixed with the user key, so the flag is stored
                    // separately for each logged-in user.
                    val spKey = UserSession.userKey() + "show_chat_hint"
                    if (SPUtils.getInstance("").getBoolean(spKey, false)) {
                        DialogArgs.create(frag.requireActivity(), "")
                    } else {
                        AVIMManager.showSVipDialog(frag.context as SupportActivity)
                    }
                }
            }
        }

        /**
         * 显示充值对话框
         */
        fun showRechargeDialog(frag: MomentDetailsFrag) {
            // The dialog is built only once per fragment and cached in rechargeDialog, so repeated
            // taps reuse the same instance.
            if (frag.rechargeDialog == null) {
                val ctx = frag._mActivity
                frag.rechargeDialog = DialogArgs.create(ctx, "recharge")
            }
            // Each time, the dialog is shown through the shared dialog manager and then has its
            // status reset to defaults.
            LiMeDelegate.dialogManager.showDialog(frag.rechargeDialog?.dialog, false)
            frag.rechargeDialog?.showStatusWithDefaults()
        }
    }

    override fun getClickViews(): List<View> = listOf(
        viewBinding.ivBack,
        viewBinding.tvInput, viewBinding.tvComment, viewBinding.lvLike,
        viewBinding.tvSayHi,
        viewBinding.ivOperate,
        viewBinding.ivHead, viewBinding.tvNickname,
        viewBinding.ivFollow,
        viewBinding.ivSend
    )


    override fun getRootLayoutId(): Int = R.id.cl_parent

    /**
     * Reads the moment from the arguments and pops when it is absent; otherwise builds the
     * dialogs, comment adapter, input watcher and the Say Hi and double-tap handlers, then starts
     * loading details and follow status.
     */
    override fun initViews() {
        // This moment is a local that shadows the field; the field is filled later by the
        // momentLiveData observer.
        var moment: MomentEntity? = arguments?.let { BundleCompat.getSerializable(it, "params_moment_entity", MomentEntity::class.java) }
        momentId = if (moment != null) moment.momentId else -1
        // Either a missing argument or an id of -1 closes the page before any view is wired.
        if (momentId == -1 || moment == null)  {
            pop()
            return
        }
        // Seeding the LiveData with the passed moment lets the observer bind it at once;
        // getMomentDetails below later delivers the server copy through the same LiveData.
        mViewModel.momentLiveData.value = app.base.model.success(moment)
        viewBinding.srl.setOnLoadMoreListener(this)

        EventTracker2.trackEvent("enter_moment_detail",null)

        // The animator shows the localized like text followed by "+1" in red, lasting 350 ms and
        // fading out.
        likeView = FloatingTextAnimator(requireContext()).apply {
            setText(resources.getColor(R.color.red), "${getString(R.string.moment_like)} +1")
            duration = 350
            fadeOut = true
        }


        // The callback resolves its target from replyPosition and replySubPosition, which the
        // adapter click handler sets just before it opens the menu.
        commentDialog = CommentDialog(requireContext()) { actionId ->
            val comment = if (replySubPosition != -1) {
                // With a sub-index set, the target is a reply inside the parent's expandComments;
                // otherwise it is the top-level comment.
                commentAdapter.getItem(replyPosition)?.expandComments?.get(replySubPosition)
            } else {
                commentAdapter.getItem(replyPosition)
            }
            if (comment != null) {
                // The target is stored in MomentHelper.currentComment before the request is made.
                MomentHelper.currentComment = comment
                if (actionId == 1) { // 删除
                    // If the fragment is detached, context is null and the action is dropped,
                    // since the success and failure texts cannot be loaded.
                    val ctx = context ?: return@CommentDialog
                    val succStr = ctx.getString(R.string.uilib_delete_success)
                    val failStr = ctx.getString(R.string.uilib_delete_failed)
                    viewModel.deleteComment(comment.commentId, 0, succStr, failStr)
                } else { // 举报
                    val ctx = context ?: return@CommentDialog
                    val succStr = ctx.getString(R.string.uilib_report_success)
                    val failStr = ctx.getString(R.string.uilib_report_failed)
                    // The report call passes the number of nested replies, while the delete call
                    // passes 0.
                    viewModel.reportComment(
                        comment.commentId, comment.expandComments.size, succStr, failStr
                    )
                }
            }
        }

        // 动态操作对话框
        momentDialog = CommentDialog(requireContext()) { actionId ->
            if (actionId == 2) { // 举报
                // 跳转到举报页面
                MomentDialogs.showReportUserDialog(requireContext(),moment)
            } else if (actionId == 7) { // 不在认识此人
                // In these branches, moment is the value read from the arguments in this method,
                // not the field; a null value drops the action.
                val moment = moment ?: return@CommentDialog
                MomentDialogs.showBlockUserDialog(requireContext(),moment.accountId)
            } else if (actionId == 9) { // 举报动态
                val moment = moment ?: return@CommentDialog
                MomentDialogs.showReportMomentDialog(requireContext(),moment)
            } else if (actionId == 10) {
                val moment = moment ?: return@CommentDialog
                // Deletion runs only after the confirm dialog calls back.
                MomentDialogs.showDeleteMomentDialog(requireContext(),moment.momentId) {
                    viewModel.deleteMoment(moment.momentId)
                }
            } else if (actionId == 11) {
                // 解除动态拉黑
                val moment = moment ?: return@CommentDialog
                // After the unblock succeeds, the follow status is fetched again so ivFollow
                // reflects it.
                MomentDialogs.showCancelBlockUserDialog(requireContext(),moment.accountId,
                    onSuccess = {
                        mViewModel.requestBlackListStatus(momentId)
                    })
            }
        }

        // The adapter callback passes the top-level position, the sub position, a count value and
        // the clicked view id. The outer view ids act on the top-level comment and the inner ids
        // act on a nested reply.
        commentAdapter = CommentAdapter(requireContext()) { pos, subPos, commentCount, viewId ->
            Logger.log(" 点击评论 :${keyboardHeight} | $pos ${subPos} ${commentCount}")
            // While the keyboard is open, a tap on a comment only closes the keyboard and leaves
            // the reply target unchanged.
            if (keyboardHeight > 0) {
                KeyboardUtils.hideSoftInput(binding.etComment)
            } else {
                replyPosition = pos
                replySubPosition = subPos
                // A count other than -1 opens the action menu; -1 starts a reply instead.
                if (viewId == R.id.ic_view_more || viewId == R.id.cl_parent) {
                    if (commentCount != -1) {
                        val aid = commentAdapter.getItem(pos)?.senderAccountId
                        // Menu mode 1 is used when the current account wrote the comment or owns
                        // the moment, and 0 otherwise; the dialog callback treats action 1 as
                        // delete.
                        commentDialog.showMenu(if (aid == UserSession.accountId()) 1 else if (commentAdapter.getItem(pos)?.momentOwner == UserSession.accountId()) 1 else 0)
                    } else {
                        // To start a reply, the target id is kept for ivSend, the draft is
                        // cleared, the hint names the author, and the keyboard opens on the input.
                        replyCommentId = commentAdapter.getItem(pos)?.commentId ?: -1
                        viewBinding.etComment.setText("")
                        viewBinding.etComment.hint =
                            getString(R.string.comment_reply, commentAdapter.getItem(pos)?.senderNickname ?: "")
                        viewBinding.etComment.requestFocus()
                        KeyboardUtils.showSoftInput(binding.etComment)
                    }
                } else if (viewId == R.id.ici_view_more || viewId == R.id.cl_inner_parent) {
                    if (commentCount != -1) {
                        // In the nested branch the count value is the index into expandComments,
                        // so it overwrites replySubPosition and the menu callback finds the same
                        // reply.
                        replySubPosition = commentCount
                        val aid = commentAdapter.getItem(pos)?.expandComments?.get(commentCount)?.senderAccountId
                        commentDialog.showMenu(if (aid == UserSession.accountId()) 1 else if (commentAdapter.getItem(pos)?.expandComments?.get(commentCount)?.momentOwner == UserSession.accountId()) 1 else 0)
                    } else {
                        // A reply to a nested comment finds it by subPos; a missing entry leaves
                        // replyCommentId at -1, which makes the next send a top-level comment.
                        replyCommentId = commentAdapter.getItem(pos)?.expandComments?.get(subPos)?.commentId ?: -1
                        viewBinding.etComment.setText("")
                        viewBinding.etComment.hint = getString(R.string.comment_reply,
                            commentAdapter.getItem(pos)?.expandComments?.get(subPos)?.senderNickname ?: "")
                        viewBinding.etComment.requestFocus()
                        KeyboardUtils.showSoftInput(binding.etComment)
                    }
                }
            }
        }

        viewBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerview.adapter = commentAdapter

        // Moment details and follow status load side by side; both results arrive through the
        // LiveData observed in observeViewModel.
        viewModel.getMomentDetails(momentId)
        mViewModel.requestBlackListStatus(momentId)

        viewBinding.etComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The pattern strips tabs, line breaks and whitespace, so the send button is
                // enabled only if visible text remains. "  \n" gives an empty string and disables
                // it, while " hi " gives "hi".
                val dest = Pattern.compile("\t|\r|\n|\\s*").matcher(viewBinding.etComment.text.toString()).replaceAll("")
                viewBinding.ivSend.isEnabled = dest.isNotEmpty()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The button starts disabled because the watcher only runs after the first edit.
        viewBinding.ivSend.isEnabled = false
        // The long-press hint shows unless the preference fl_long_click_remind is false; the close
        // button only hides it in this view.
        viewBinding.flLongClickRemind.visibility = if (SPUtils.getInstance("").getBoolean("fl_long_click_remind", true)) {
            View.VISIBLE
        } else View.GONE
        viewBinding.ivLongClickClose.setOnClickListener {
            viewBinding.flLongClickRemind.visibility = View.GONE
        }
        // The Say Hi cost is the price of the gift configured as sayHiGiftId, or 0 if no such gift
        // is found.
        val msgGift = findMessageGift(UserSession.globalConfig()?.sayHiGiftId ?: 0)
        viewBinding.tvSayHi.setCoins(msgGift?.giftPrice ?: 0)
        // Both the listener and the double-tap action capture the moment from the arguments, not
        // the field.
        viewBinding.tvSayHi.setOnSureClickListener(SayHiClickListener(msgGift, this, moment))
        viewBinding.dcContainer.apply {
            // A double-tap on the content container runs LikeClickAction through the gesture
            // detector.
            setOnTouchListener(TouchListener(
                GestureDetector(context, DoubleTapListener(context, LikeClickAction(moment, this@MomentDetailsFrag)))))
        }
    }

    /**
     * Renders the moment into the header, text, like, follow and Say Hi state and the media area.
     * It is called by the moment observer and after a paid unlock, so each part is set in full on
     * every call.
     */
    fun bindMoment() {
        val moment = this.moment ?: return
        val binding = this.binding

        Glide.with(requireActivity()).asBitmap().load(moment.avatar)
            .apply(GlideOptions.createHeadOptions())
            .into(binding.ivHead)
        binding.tvNickname.text = moment.nickName
        binding.tvSexAge.text    = moment.age.toString()
        // Tag values 1, 2 and 3 toggle the ivNew, ivHot and ivOfficial badges; a moment may carry
        // several tags.
        binding.ivNew.visibility = if (moment.tags.contains(1)) View.VISIBLE else View.GONE
        binding.ivHot.visibility = if (moment.tags.contains(2)) View.VISIBLE else View.GONE
        binding.ivOfficial.visibility = if (moment.tags.contains(3)) View.VISIBLE else View.GONE

        binding.tvContent.text = moment.content.trimText()
        // The text view is hidden when nothing is left after trimText.
        binding.tvContent.visibility = if (moment.content.trimText().isEmpty()) View.GONE else View.VISIBLE

        MomentHelper.linkify(binding.tvContent)
        binding.tvComment.text = moment.commments.toString()
        binding.tvDate.text = TimeUtils.formatTime(TimeUtils.secondsToDate(moment.createTime))

        // 性别
        binding.tvSexAge.isSelected = !moment.gender.contains("female")

        // 点赞
        binding.lvLike.text = moment.likes.toString()
        binding.lvLike.setDrawableStart(if (moment.isLiked) R.mipmap.icon_like else R.mipmap.icon_like_grey)

        // oivGif stays visible when multipleLive is null and is hidden only when its type is 0.
        binding.oivGif.visibility = if (moment.multipleLive == null) {
            View.VISIBLE
        } else {
            if (moment.multipleLive.type == 0) View.GONE else View.VISIBLE
        }
        // 动态封面直播状态
        binding.oivOnline.visibility = if (moment.lineStatus == 1) View.VISIBLE else View.GONE
        // 关注
        binding.ivFollow.isSelected = moment.isFollowed
        // Say Hi
        val async = MomentHelper.sayHiRecords.get("SayHi" + moment.momentId)
        // A Say Hi recorded for this moment in MomentHelper.sayHiRecords shows the done state;
        // without a record, the view is not reset.
        val sayHi = async ?: false
        if (sayHi) {
            binding.tvSayHi.showSayHiDone()
        }
        // momentType 4 takes the paid branch; otherwise type 2 shows the photo grid and type 3
        // shows the video.
        if (moment.momentType != 4) {
            // isLong is true for a portrait video or for exactly four photos, and in that case
            // spaceRight is shown beside the media.
            val isLong = (moment.momentType == 3 && moment.videoHeight > moment.videoWidth) ||
                    (moment.momentType == 2 && moment.images.size == 4)

            binding.rvPhotos.visibility = if (moment.momentType == 2 && moment.images.size > 0) View.VISIBLE else View.GONE
            binding.cvVideo.visibility = if (moment.momentType == 3) View.VISIBLE else View.GONE
            binding.spaceRight.visibility = if (isLong) View.VISIBLE else View.GONE

            if (moment.momentType == 2 && moment.images.size > 0) {
                // One photo uses one column, four use a 2×2 grid, and any other count uses three
                // columns; for example, 5 photos lay out as 3 + 2.
                val spanCount = when (moment.images.size) {
                    1 -> 1 ; 4 -> 2 ; else -> 3
                }

                binding.rvPhotos.layoutManager = GridLayoutManager(context, spanCount)
                // Removes a decoration left by an earlier paid-content bind, since this grid adds
                // none.
                if (binding.rvPhotos.itemDecorationCount > 0) {
                    binding.rvPhotos.removeItemDecorationAt(0)
                }

                val adapter = binding.rvPhotos.adapter
                if (adapter == null) {
                    // The adapter is created once and sized from the first image's width and
                    // height. Later binds only call setItems, so those sizes and the click handler
                    // keep their first values.
                    val bindingAdapter = MomentImageAdapter(requireContext(), moment.imageWidths[0], moment.imageHeights[0],
                        MomentMediaClickHandler(moment, this))
                    binding.rvPhotos.adapter = bindingAdapter
                    bindingAdapter.setItems(moment.images)
                } else {
                    (adapter as MomentImageAdapter).setItems(moment.images)
                }
            }
            if (moment.momentType == 3) {
                // 设置宽高限制比例
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.flImageVideo)
                // Width over height as a float. A 720×1280 video gives 0.5625, below 138/208 ≈
                // 0.663, so the box is clamped to 138:208; a 1920×1080 video gives 1.78 and keeps
                // 1920:1080. The "h," prefix makes the height follow the width.
                val whRadio = 1f * moment.videoWidth / moment.videoHeight
                if (whRadio < 138.0 / 208.0) {
                    constraintSet.getConstraint(R.id.cv_video).layout.dimensionRatio = "h,138:208"
                } else {
                    constraintSet.getConstraint(R.id.cv_video).layout.dimensionRatio = "h,${moment.videoWidth}:${moment.videoHeight}"
                }
                constraintSet.applyTo(binding.flImageVideo)

                val url = moment.video

                // The player is set to cache while playing, be tagged by its URL, start at 0, go
                // fullscreen according to video size, skip auto rotation, and release when audio
                // focus is lost.
                val option = GSYVideoOptionBuilder()
                option.setThumbPlay(false)
                    .setUrl(url)
                    .setCacheWithPlay(true)
                    .setPlayTag(url)
                    .setRotateViewAuto(false)
                    .setPlayPosition(0)
                    .setShowFullAnimation(true)
                    .setAutoFullWithSize(true)
                    .setSeekOnStart(0)
                    .setReleaseWhenLossAudio(true)
                    .setVideoAllCallBack(VideoPlayerCallback(binding))
                    .build(binding.video)

                //设置返回按键功能
                binding.video.getBackButton().visibility = View.GONE

                binding.video.loadCover(R.drawable.icon_default_img, moment.videoCover)

                // Tapping the surface calls startPlayLogic again; playback also starts right away
                // on bind, below.
                binding.video.findViewById<FrameLayout>(R.id.surface_container).setOnClickListener {
                    binding.video.startPlayLogic()
                }

                binding.video.startPlayLogic()
            }
        } else {
            // 收费内容
            binding.spaceRight.visibility = View.GONE
            binding.cvVideo.visibility = View.GONE
            binding.rvPhotos.visibility = View.VISIBLE

            // A paid moment without paidContent hides the grid and stops binding.
            val paidContent = moment.paidContent
            if (paidContent == null) {
                binding.rvPhotos.visibility = View.GONE
                return
            }
            binding.rvPhotos.visibility = View.VISIBLE
            // The cells are the free items plus one for the cover.
            var photoSize = paidContent.freeItemCount + 1
            var widthImageView = 0
            var heightImageView = 0
            var widthRecyclerView  = 0
            var heightRecyclerView = 0
            // spanSize is the column count and spanCount the row count (cells divided by columns,
            // rounded up). freeItemCount 4 gives 5 cells in 3 columns and 2 rows; freeItemCount 3
            // gives 4 cells in 2 columns and 2 rows.
            val spanSize = when (photoSize) {
                1 -> 1
                4 -> 2
                else -> 3
            }
            val spanCount = if (photoSize % spanSize == 0) photoSize / spanSize else photoSize / spanSize + 1
            if (spanSize == 1) {
                val cover = paidContent.cover
                // A lone cover with a missing or zero size hides the grid, which also keeps zero
                // out of the divisions below.
                if (cover == null || cover.width == 0 || cover.height == 0) {
                    binding.rvPhotos.visibility = View.GONE
                    return
                }

                widthImageView  = cover.width
                heightImageView = cover.height
                val maxWidth  = SizeUtils.dp2px(270f)
                val maxHeight = SizeUtils.dp2px(255f)
                // The cover is scaled to fit a 270×255 dp box, and the result is kept only if it
                // shrinks the cover; a smaller cover keeps its own size.
                val wRatio = maxWidth / widthImageView.toFloat()
                val hRatio = maxHeight / heightImageView.toFloat()
                val ratio = Math.min(wRatio, hRatio)
                val ivWidth  = (widthImageView * ratio).toInt()
                val ivHeight = (heightImageView * ratio).toInt()
                if (ivWidth <= widthImageView && ivHeight <= heightImageView) {
                    widthImageView = ivWidth
                    heightImageView = ivHeight
                }
                // A result narrower than 160 dp is widened to 160 dp, with the height scaled to
                // match. At density 3, a 1080×1920 cover first fits to 430×765 and then widens to
                // 480×853.
                if (widthImageView < SizeUtils.dp2px(160f)) {
                    heightImageView = (SizeUtils.dp2px(160f).toFloat() / widthImageView * heightImageView).toInt()
                    widthImageView  = SizeUtils.dp2px(160f)
                }
                widthRecyclerView  = widthImageView
                heightRecyclerView = heightImageView
            } else {
                // Grids with several cells use square cells, each a third of the screen width
                // after 15 dp margins on both sides and two 3 dp gaps; the grid size adds 3 dp
                // between cells. At 1080 px and density 3, a cell is 324, three columns are 990
                // wide and two rows are 657 high.
                widthImageView = (
                        ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15f) * 2 - SizeUtils.dp2px(6f)
                        ) / 3
                heightImageView = widthImageView

                widthRecyclerView = widthImageView * spanSize + SizeUtils.dp2px(3f) * (spanSize - 1)
                heightRecyclerView = widthImageView * spanCount + SizeUtils.dp2px(3f) * (spanCount - 1)
            }

            // The computed pixel size is set directly on rvPhotos.
            binding.rvPhotos.layoutParams = binding.rvPhotos.layoutParams.apply {
                width = widthRecyclerView
                height = heightRecyclerView
            }
            binding.rvPhotos.layoutManager = GridLayoutManager(context, spanSize)
            // 移除 ItemDecoration
            if (binding.rvPhotos.itemDecorationCount > 0) {
                // The old decoration is removed before the new one is added, so repeated binds
                // keep a single 3 dp spacing.
                binding.rvPhotos.removeItemDecorationAt(0)
            }

            // 添加新的 ItemDecoration
            binding.rvPhotos.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(3f), SizeUtils.dp2px(3f)))

            // A new PaidContentAdapter is built on every bind, so an unlock refresh shows views
            // built from the new moment.
            val adapter = PaidContentAdapter(
                requireContext(), moment, paidContent,
                widthImageView, heightImageView,
                MediaBrowseOpenHandler(this, moment, paidContent),
                PaidContentUnlockHandler(moment,this),
                null,
                ""
            )
            // The free items come first and the cover comes last.
            val data = ArrayList<MomentPaidItem>()
            paidContent.freeItem?.forEach { data.add(it) }
            paidContent.cover?.let { data.add(it) }

            adapter.submitList(data)
            binding.rvPhotos.adapter = adapter
        }
    }

    /**
     * Receives EventBus messages on the main thread and updates the local moment, the counters and
     * the comment list to match results from the view model and other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "MOMENT_LIKE",
            "MOMENT_UNLIKE" -> {
                val moment = moment ?: return
                // The payload is the moment id; events for other moments, and non-Int payloads
                // (treated as 0), are ignored.
                if ((event.payload as? Int ?: 0) != moment.momentId) return
                moment.isLiked = event.what == "MOMENT_LIKE"
                // Likes change by one and are clamped at zero; the animation plays only on a like.
                moment.likes = moment.likes + if (event.what == "MOMENT_LIKE") 1 else -1
                if (moment.likes < 0) moment.likes = 0
                if (moment.isLiked) {
                    likeView.play(binding.lvLike)
                }
                viewBinding.lvLike.text = moment.likes.toString()
                viewBinding.lvLike.setDrawableStart(if (moment.isLiked) R.mipmap.icon_like else R.mipmap.icon_like_grey)
            }
            "MOMENT_COMMENT_REPORT",
            "MOMENT_DELETE_COMMENT" -> {
                // The payload is a map with commentId and commentCount. The count is subtracted
                // from the moment total, and the new total is broadcast as
                // EVENT_MOMENT_COMMENTS_CHANGE.
                val paramsMap = event.payload as HashMap<*, *>
                val cId  = paramsMap["commentId"] as Int
                val cc   = paramsMap["commentCount"] as Int
                val moment = moment
                if (moment != null) {
                    moment.commments = moment.commments - cc
                    val params = HashMap<String, Any>()
                    params["momentId"] = moment.momentId
                    params["commentCount"] = moment.commments
                    EventBus.getDefault().post(EventMessage("EVENT_MOMENT_COMMENTS_CHANGE", params))
                }
                viewBinding.tvComment.text = this.moment?.commments.toString()
                // The comment is removed from the adapter items through CommentTreeUtil, then the
                // empty view is toggled.
                CommentTreeUtil.removeComment(cId, commentAdapter.items)
                commentAdapter.notifyDataSetChanged()
                viewBinding.ivEmpty.visibility = if (commentAdapter.items.isEmpty()) View.VISIBLE else View.GONE
                viewBinding.recyclerview.visibility = if (commentAdapter.items.isEmpty()) View.GONE else View.VISIBLE
            }
            "MOMENT_ADD_COMMENT" -> { // 添加评论
                dismissLoading()
                // A new comment goes to the top. The count rises by one and is broadcast, and the
                // reply state is reset so the next send is a top-level comment.
                val data = event.payload as CommentEntity?
                if (data != null) {
                    commentAdapter.items.add(0, data)
                    commentAdapter.notifyDataSetChanged()
                }
                viewBinding.etComment.setText("")
                val moment = moment
                if (moment != null) {
                    moment.commments += 1
                    val params = HashMap<String, Any>()
                    params["momentId"] = moment.momentId
                    params["commentCount"] = moment.commments
                    EventBus.getDefault().post(EventMessage("EVENT_MOMENT_COMMENTS_CHANGE", params))
                }
                viewBinding.etComment.setText("")
                viewBinding.etComment.hint = getString(R.string.comment_hint)
                replyCommentId = -1
                replyPosition  = -1
                replySubPosition = -1
                viewBinding.tvComment.text = moment?.commments.toString()
                viewBinding.ivEmpty.visibility = if (commentAdapter.items.isEmpty()) View.VISIBLE else View.GONE
                viewBinding.recyclerview.visibility = if (commentAdapter.items.isEmpty()) View.GONE else View.VISIBLE
            }
            "MOMENT_REPLY_COMMENT" -> { // 回复评论
                dismissLoading()
                KeyboardUtils.hideSoftInput(requireActivity())
                // With no tapped comment there is nothing to insert into, so the handler returns
                // right after hiding the keyboard and the loading view.
                if (replyPosition == -1 && replySubPosition == -1) {
                    return
                }
                val data = event.payload as CommentEntity?
                if (data != null) {
                    // The reply is inserted right after the targeted one. Replying to nested index
                    // 2 inserts at 3, and replying to the top-level comment (sub index -1) inserts
                    // at 0.
                    replySubPosition += 1
                    for ((index, c) in commentAdapter.items.withIndex()) {
                        if (index == replyPosition) {
                            c.expandComments.add(replySubPosition, data)
                        }
                        // The count stored under "COMMENT" plus the id defaults to 2 and is raised
                        // by one only for the replied comment, and only when it is at least 2, so
                        // a missing entry becomes 3.
                        val size = commentAdapter.commentCounts["COMMENT" + c.commentId] ?: 2
                        if (index == replyPosition && size >= 2) {
                            commentAdapter.commentCounts["COMMENT" + c.commentId] = size + 1
                        }
                    }
                }
                // Only the parent row is redrawn.
                commentAdapter.notifyItemChanged(replyPosition)
                val moment = moment
                if (moment != null) {
                    moment.commments += 1
                    val params = HashMap<String, Any>()
                    params["momentId"] = moment.momentId
                    params["commentCount"] = moment.commments
                    EventBus.getDefault().post(EventMessage("EVENT_MOMENT_COMMENTS_CHANGE", params))
                }
                viewBinding.etComment.setText("")
                viewBinding.etComment.hint = getString(R.string.comment_hint)
                replyCommentId = -1
                replyPosition  = -1
                replySubPosition = -1
                viewBinding.tvComment.text = moment?.commments.toString()
                viewBinding.ivEmpty.visibility = if (commentAdapter.items.isEmpty()) View.VISIBLE else View.GONE
                viewBinding.recyclerview.visibility = if (commentAdapter.items.isEmpty()) View.GONE else View.VISIBLE
            }
            "EVENT_DISMISS_MOMENT_DIALOG" -> {
                // Closes the media browser and all moment dialogs, then restores MomentDialogs
                // with this context.
                mediaBrowseDialog?.dismiss()
                MomentDialogs.dismissAll()
                MomentDialogs.restore(requireContext())
            }
            "EVENT_MOMENT_REPORT" -> {
                    // The payload is the reported moment id; if another fragment is on top, the
                    // pop is deferred to onSupportVisible through pendingPop.
                    val reportedId = event.payload as Int
                    if (reportedId == momentId) {
                        if (getTopFragment() == this) {
                            pop()
                        } else {
                            pendingPop = true
                        }
                    }

            }

            "EVENT_ACCOUNT_BLOCK" -> {
                // Blocking the author closes the page; blocking anyone else drops the cached
                // comments and paging and fetches the follow status again.
                val blockedId = event.payload as Int
                val currentMoment = moment
                if (currentMoment != null && blockedId == currentMoment.accountId) {
                    if (getTopFragment() == this) {
                        pop()
                    } else {
                        pendingPop = true
                    }
                } else {
                    comments.clear()
                    loadedCount = 0
                    mViewModel.requestBlackListStatus(momentId)
                }

            }

            "EVENT_GOOGLE_RECHARGE_AMOUNT_CHANGE" -> {
                // Runs only when Say Hi is waiting on a recharge and the new balance covers the
                // gift price; the flag is cleared before sending so the greeting goes out once.
                val msgGift = findMessageGift(UserSession.globalConfig()?.sayHiGiftId ?: 0)
                val person = UserSession.getPersonData()
                val coins = person?.coins ?: 0
                val giftPrice = msgGift?.giftPrice ?: 0
                if (!pendingSayHi || coins < giftPrice) return
                pendingSayHi = false
                val moment = moment
                if (moment != null) {
                    viewModel.checkAndSendMsg(moment.accountId, SayHiChatCallback(moment, this@MomentDetailsFrag),
                        LCIMTextMessage().apply {
                            text = "You received ${msgGift?.giftName ?: ""} x1"
                        })
                }
            }

            "EVENT_PAID_MOMENT_UNLOCKED" -> {
                // 解锁成功的收费内容数据刷新
                val newMoment = event.payload as? MomentEntity ?: return
                // Only an unlock of this moment replaces the field and rebinds, which rebuilds the
                // paid grid.
                if (momentId == newMoment.momentId) {
                    // 刷新 动态数据
                    moment = newMoment
                    bindMoment()
                }
            }
        }
    }

    /**
     * Reloads the page when a moment is passed to an existing instance. It takes the moment from
     * the bundle and pops if there is no id, then requests details and status and clears the
     * comments, paging, draft and reply state.
     */
    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
        // A null bundle keeps the previous momentId.
        if (args != null) {
            val moment: MomentEntity? = BundleCompat.getSerializable(args, "params_moment_entity", MomentEntity::class.java)
            this.moment = moment
            momentId = if (moment != null) moment.momentId else -1
        }
        if (momentId == -1)  {
            pop()
            return
        }
        EventTracker2.trackEvent("enter_moment_detail",null)

        showLoading()
        viewModel.getMomentDetails(momentId)
        mViewModel.requestBlackListStatus(momentId)
        // Paging and the adapter are reset so the new moment's comments start from the first page
        // with load-more enabled.
        loadedCount = 0
        comments.clear()
        commentAdapter.items.clear()
        viewBinding.srl.setEnableLoadMore(true)
        viewBinding.etComment.setText("")
        viewBinding.etComment.hint = getString(R.string.comment_hint)
        replyCommentId = -1
        replyPosition  = -1
        replySubPosition = -1
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        Logger.log("----life  onSupportInvisible  ${isSupportVisible()}")
        // Dialogs are closed once the fragment is no longer visible.
        if (!isSupportVisible()) {
            mediaBrowseDialog?.dismiss()
            MomentDialogs.dismissAll()
            MomentDialogs.restore(requireContext())
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Completes a pop that a report or block event deferred.
        if (pendingPop) {
            pop()
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            viewBinding.ivBack -> pop()
            // Resets the reply target id so the next send is a top-level comment.
            viewBinding.tvInput, viewBinding.tvComment -> {
                replyCommentId = -1
                viewBinding.etComment.hint = getString(R.string.comment_hint)
                viewBinding.etComment.requestFocus()
                KeyboardUtils.showSoftInput(binding.etComment)
            }
            viewBinding.lvLike -> {
                val moment = moment
                if (moment != null) {
                    MomentHelper.currentMoment = moment
                    val isLike = !moment.isLiked
                    // Asks the view model to flip the like; lvLike is updated by the MOMENT_LIKE
                    // or MOMENT_UNLIKE event, not here.
                    viewModel.toggleLike(moment.momentId, isLike)
                }
            }
            viewBinding.ivOperate -> {
                MomentHelper.currentMoment = moment
                momentDialog.showMenu(10)
            }
            viewBinding.ivHead, viewBinding.tvNickname -> {
                val moment = moment
                if (moment != null) {
                    // The chat page receives 0 for roleType 2 and 1 otherwise, plus a person
                    // record built from the moment's author fields.
                    val isAnchor = moment.roleType == 2
                    startActRootFragment(ChatFragmentFactory.create(PP_PersonData().apply {
                        accountId = moment.accountId
                        nickName = moment.nickName
                        gender = moment.gender
                        age = moment.age
                        avatar = moment.avatar
                    }, if (isAnchor) 0 else 1, from = "moment"))
                }
            }
            viewBinding.ivFollow -> {
                val moment = moment
                if (moment != null) {
                    // When the author is already followed, checkAndSendMsg is called with an empty
                    // message and its callback opens the chat with the returned person data;
                    // otherwise a follow request starts behind a loading view.
                    if (moment.isFollowed) {
                        // 再次聊天
                        viewModel.checkAndSendMsg(moment.accountId, { _, _, personData ->
                            if (personData != null) {
                                startActRootFragment(MessageChatFragment().apply {
                                    arguments = Bundle().apply {
                                        putSerializable("COMMON_PARAMS", MessageChatEnterParams(personData))
                                    }
                                })
                                EventTracker2.trackEvent("click_message_from_moment", null)
                            }
                        }, LCIMTextMessage().apply { text = "" })
                    } else {
                        showLoading()
                        viewModel.follow(moment.accountId, !moment.isFollowed)
                    }
                }
            }
            viewBinding.ivSend -> {
                // Sending stops on empty text and shows a tip on sensitive text. Otherwise it
                // sends the trimmed text as a new comment or as a reply to replyCommentId, and the
                // MOMENT_ADD_COMMENT or MOMENT_REPLY_COMMENT handler dismisses the loading view.
                if (viewBinding.etComment.text.toString().isEmpty()) return
                if (binding.etComment.text.toString().containsSensitive()) {
                    ToastUtil.show(getString(com.quadaria.lime_lib.R.string.have_sensitive_tips_string))
                } else {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    showLoading()
                    val moment = moment
                    if (moment != null) {
                        if (replyCommentId == -1) {
                            mViewModel.submitComment(moment.momentId, binding.etComment.text.toString().trimText())
                        } else {
                            EventTracker2.trackEvent("reply_comment_from_detail", null)
                            mViewModel.replyComment(replyCommentId, binding.etComment.text.toString().trimText())
                        }
                    }
                }
            }
        }
    }

    /**
     * The system bottom inset becomes the root's bottom padding, and the other paddings are kept.
     */
    override fun applyBottomInset(bottomInset: Int)  {
        viewBinding.root.setPadding(viewBinding.root.paddingLeft, viewBinding.root.paddingTop,
            viewBinding.root.paddingRight, bottomInset)
    }

    override fun useKeyboardListener(): Boolean = true

    override fun onDestroyView() {
        // The video player is released first, then the base teardown runs, then MomentDialogs is
        // released.
        viewBinding.video.release()
        super.onDestroyView()
        MomentDialogs.release()
    }

    /**
     * The input bar is lifted by the keyboard height, and a touch layer is shown while the
     * keyboard is open; keyboardHeight also tells the comment click handler to just close the
     * keyboard.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        binding.llInput.setMarginBottom(height)
        viewBinding.vTouchHideInput.visibility = if (height > 0) View.VISIBLE else View.GONE
        keyboardHeight = height
        // On hide, focus moves to the moment layout, and an empty draft drops the reply target so
        // a half-started reply is abandoned.
        if (height == 0) { // 键盘隐藏
            viewBinding.clMomentParent.requestFocus()
            // 把评论还原
            if (binding.etComment.text.toString().trimText().isEmpty()) {
                viewBinding.etComment.hint = context?.getString(R.string.comment_hint) ?: ""
                replyCommentId = -1
                replyPosition = -1
                replySubPosition = -1
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Success replaces the moment and rebinds. Error -124 shows the moment_not_exist text,
        // broadcasts EVENT_MOMENT_NOT_EXIST with this id and closes the page.
        viewModel.momentLiveData.observe(this) { res ->
            if (res.success) {
                moment = res.data as MomentEntity?
                bindMoment()
            } else if (res.errorCode == -124) {
                ToastUtil.show(getString(R.string.moment_not_exist))
                EventBus.getDefault().post(EventMessage("EVENT_MOMENT_NOT_EXIST", momentId))
                pop()
            }
        }
        // The boolean result drives both isFollowed and the ivFollow selected state; anything but
        // true counts as not followed.
        viewModel.blacklistLiveData.observe(this) { res ->
            dismissLoading()
            moment?.isFollowed = res.data == true
            viewBinding.ivFollow.isSelected = res.data == true
        }
        // Follow changes for this author made elsewhere are written into blacklistLiveData, so the
        // same observer updates the button.
        FollowUserCase.collectFollowChange(viewLifecycleOwner) {
            if (moment?.accountId == it.accountId) {
                mViewModel.blacklistLiveData.value = app.base.model.success(it.isFollowed)
            }
        }

        // Each result drops comments whose id is in the stored report set, or whose sender is in
        // the stored blacklist, for the current account; the rest are appended to comments.
        viewModel.commentsLiveData.observe(this) { res ->
            dismissLoading()
            if (res.success) {
                val outComments = ArrayList<CommentEntity>().apply {
                    val reportIds = SPUtils.getInstance(UserSession.accountId().toString() + "USER_REPORT")
                        .getStringSet("CommentReportSet")
                        .map { it.toInt() }
                    val blackAccountIds = SPUtils.getInstance(UserSession.accountId().toString() + "USER_REPORT")
                        .getStringSet("AccountBlackSet")
                        .map { it.toInt() }
                    (res.data as List<CommentEntity>?)?.forEach { item ->
                        if (!reportIds.contains(item.commentId) && !blackAccountIds.contains(item.senderAccountId))
                            add(item)
                    }
                }
                val src = comments
                src.addAll(outComments)
                // The first page goes to submitList. With 23 comments, 0+10 < 23 shows entries 0–9
                // and sets loadedCount to 10. With exactly 10, 0+10 < 10 fails, so all are shown
                // and load-more is disabled.
                if (loadedCount + pageSize < src.size) {
                    commentAdapter.submitList(src.subList(loadedCount, loadedCount + pageSize))
                    loadedCount += pageSize
                } else {
                    commentAdapter.submitList(src.subList(loadedCount, src.size))
                    loadedCount = src.size
                    viewBinding.srl.setEnableLoadMore(false)
                }
            }
            viewBinding.ivEmpty.visibility = if (commentAdapter.items.isEmpty()) View.VISIBLE else View.GONE
            viewBinding.recyclerview.visibility = if (commentAdapter.items.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Appends the next slice of comments using the same bound check. Continuing with 23 comments,
     * the page from 10 shows 10–19, and the page from 20 shows 20–22, sets loadedCount to 23 and
     * disables load-more; finishLoadMore always reports success.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (loadedCount + pageSize < comments.size) {
            commentAdapter.addData(comments.subList(loadedCount, loadedCount + pageSize))
            loadedCount += pageSize
        } else {
            commentAdapter.addData(comments.subList(loadedCount, comments.size))
            loadedCount = comments.size
            viewBinding.srl.setEnableLoadMore(false)
        }
        viewBinding.srl.finishLoadMore(true)
    }

    /**
     * Passed to checkAndSendMsg; on callback it records the Say Hi for this moment under the key
     * that bindMoment reads, then shows the done state.
     */
    private class SayHiChatCallback(val moment: MomentEntity, private val frag: MomentDetailsFrag) : (
        LCIMTextMessage, Boolean, PP_PersonData?
    ) -> Unit {
        override fun invoke(p1: LCIMTextMessage, p2: Boolean, p3: PP_PersonData?) {
            MomentHelper.sayHiRecords.put("SayHi" + moment.momentId, true)
            frag.viewBinding.tvSayHi.showSayHiDone()
        }
    }

    private class SayHiClickListener(private val msgGift: PP_GiftConfigData?,
        private val frag: MomentDetailsFrag,
        private val moment: MomentEntity) : SayHiView.OnSayHiClickListener {
        /**
         * Shows the waiting state first. If coins are below the gift price, it sets pendingSayHi
         * and opens recharge; otherwise it clears the flag and sends a text message naming the
         * gift. A missing gift counts as price 0, so the message is sent.
         */
        override fun onSayHiClick() {
            frag.viewBinding.tvSayHi.showSayHiWaitStatus()
            val personData = UserSession.getPersonData()
            val coinCount = personData?.coins ?: 0
            if ((coinCount) < (msgGift?.giftPrice ?: 0)) {
                frag.pendingSayHi = true
                showRechargeDialog(frag)
                return
            }

            frag.pendingSayHi = false
            frag.viewModel.checkAndSendMsg(moment.accountId,
                SayHiChatCallback(moment,frag),
                LCIMTextMessage().apply {
                    text = "You received ${msgGift?.giftName ?: ""} x1"
                })
        }
    }

    /**
     * A double-tap never unlikes: a liked moment only replays the animation, and otherwise a like
     * is requested.
     */
    private class LikeClickAction(private val moment: MomentEntity, private val frag: MomentDetailsFrag) : () -> Unit {
        override fun invoke() {
            if (moment.isLiked) {
                frag.likeView.play(frag.binding.lvLike)
            } else {
                MomentHelper.currentMoment = moment
                frag.viewModel.toggleLike(moment.momentId, !moment.isLiked)
            }
        }
    }

    /**
     * The view model is scoped to this fragment.
     */
    override fun createViewModel() = ViewModelProvider(this)[MomentVM::class.java]

}
