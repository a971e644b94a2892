/*
 * Shows one comment and its replies, loaded by id from the network through MomentVM, and lets the
 * user reply to it or delete and report replies. initViews starts the request, and the result
 * reaches commentLiveData, which observeViewModel watches. That observer stores the comment, drops
 * replies the current account has reported or whose sender it has blocked, and submits the rest to
 * the adapter. Reply, delete, report and block results arrive as EventBus messages in
 * onMessageEvent, which updates both comment.expandComments and the adapter list.
 * MomentHelper.currentComment is the shared reply and action target: the header tap sets it, and
 * the send button and options dialog read it.
 */
package com.dradabex.moment_lib.frag

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.download.containsSensitive
import app.download.trimText
import org.greenrobot.eventbus.Subscribe
import app.live.CallbackLambda
import app.live.LiveDataPostAction
import app.moment.CommentItemClickHandler
import dialog.CommentDialog
import app.moment.ui.CommentAdapter
import com.cytalix.uselib.net.PP_NetManager
import app.moment2.MomentVM
import app.ui.setMarginBottom
import app.ui2.CommentTreeUtil
import app.ui2.GlideOptions
import app.ui2.MomentHelper
import app.ui2.TimeUtils

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.quadaria.lime_lib.R as LimeR
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.MomentEntity
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.databinding.FragCommentsNotifyDetailsBinding

import event.bus.EventMessage

import java.util.HashMap
import java.util.regex.Pattern

class CommentDetailsFragment : TopPmFragment<MomentVM, FragCommentsNotifyDetailsBinding>() {

    /**
     * Id of the comment to load. The request is sent with whatever value initViews reads, even the
     * -1 fallback.
     */
    var commentId: Int = -1
    lateinit var commentAdapter: CommentAdapter
    /**
     * The last loaded comment. It stays null until the first successful response and may be set
     * back to null if a success carries no data.
     */
    var comment: CommentEntity? = null
    lateinit var optionsDialog: CommentDialog

    /**
     * Uses the system bottom inset as the height of the spacer below the list and as the refresh
     * footer's start inset, so the last rows and the footer are not drawn under it.
     */
    override fun applyBottomInset(bottomInset: Int){
        val dataBinding = binding
        dataBinding.spaceRecyclerBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            height = bottomInset
        }
        dataBinding.srl.setFooterInsetStartPx(bottomInset)
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun getRootLayoutId() = R.id.cl_parent

    override fun initViews() {
        // Bundle.getInt returns 0 when the key is missing but arguments exist, so -1 appears only
        // when there are no arguments at all.
        commentId = arguments?.getInt("commentId") ?: -1
        commentAdapter = CommentAdapter(requireContext(), CommentItemClickHandler(this@CommentDetailsFragment))
        binding.run {
            recyclerview.layoutManager = LinearLayoutManager(requireContext())
            recyclerview.adapter = commentAdapter
        }

        // Loads the comment details; the result is delivered to commentLiveData
        val viewModel = viewModel2 as MomentVM
        viewModel.launchRequest(
            { PP_NetManager.getApi().getCommentDetails(commentId = commentId) },
            { CallbackLambda(viewModel, 2).invoke(it) },
            { LiveDataPostAction(viewModel, 3).invoke(it) },
            true
        )

        // The callback gets the chosen option: 1 deletes, any other value reports. Both act on
        // MomentHelper.currentComment rather than on `comment`, and nothing happens when that is
        // null.
        optionsDialog = CommentDialog(requireContext()){
            val entity = MomentHelper.currentComment
            when(it){
                1 -> {
                    entity?.run {
                        // getString needs a Context, so the action is skipped if the fragment is
                        // detached.
                        val context = this@CommentDetailsFragment.context ?: return@run
                        val sTips = context.getString(R.string.uilib_delete_success)
                        val fTips = context.getString(R.string.uilib_delete_failed)
                        // Inside run, `this.commentId` is the selected entity's id, not the
                        // fragment's commentId field.
                        val operId = this.commentId
                        (this@CommentDetailsFragment.viewModel2 as MomentVM).deleteComment(operId,0,sTips, fTips)
                    }
                }
                else -> {
                    entity?.run {
                        val context = this@CommentDetailsFragment.context ?: return@run
                        val sTips = context.getString(R.string.uilib_report_success)
                        val fTips = context.getString(R.string.uilib_report_failed)
                        val operId = this.commentId
                        (this@CommentDetailsFragment.viewModel2 as MomentVM).reportComment(operId,0,sTips, fTips)
                    }
                }
            }
        }

        // Send stays disabled until the input holds at least one non-whitespace character.
        binding.ivSend.isEnabled = false

        binding.etComment.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Strips tabs, line breaks and all whitespace before the emptiness check, so " \n
                // " gives "" and keeps send disabled, while "a b" gives "ab" and enables it.
                val content = Pattern.compile("\t|\r|\n|\\s*")
                    .matcher(binding.etComment.text.toString()).replaceAll("")
                binding.ivSend.isEnabled = content.isNotEmpty()
            }
        })
    }

    override fun onViewClick(v: View) {
        when(v){
            binding.ivBack -> {
                pop()
            }
            // Makes the loaded comment the reply target, clears the input, puts the sender's
            // nickname in the hint and opens the keyboard.
            binding.layout -> {
                //点击评论回复
                MomentHelper.currentComment = comment
                binding.etComment.setText("")
                binding.etComment.hint = getString(R.string.comment_reply,MomentHelper.currentComment?.senderNickname)
                binding.etComment.requestFocus()
                KeyboardUtils.showSoftInput(binding.etComment)
            }
            binding.ivSend -> {
                //评论回复
                val entity = MomentHelper.currentComment
                // Without a reply target, for example before the header was tapped, sending does
                // nothing.
                if (null == entity){
                    return
                }
                val content = binding.etComment.text.toString()
                // Only the raw text is checked here; whitespace-only input is blocked by the
                // disabled button instead.
                if (content.isEmpty()){
                    return
                }

                // Sensitive text stops the send with a toast before any request, and the typed
                // text is kept.
                if (content.containsSensitive()) {
                    ToastUtil.show(getString(LimeR.string.have_sensitive_tips_string) ?: "")
                    return
                }

                KeyboardUtils.hideSoftInput(requireActivity())
                // This loading indicator is dismissed in onMessageEvent when MOMENT_REPLY_COMMENT
                // arrives.
                showLoading()
                EventTracker2.trackEvent("reply_comment_from_comments", null)
                (mViewModel as MomentVM).replyComment(entity.commentId, content.trimText())
            }
            binding.tvGoDetails -> {
                EventTracker2.trackEvent("click_comment_post", null)
                // Does nothing until a comment has loaded. The details page gets a MomentEntity
                // that carries only the momentId.
                comment?.run {
                    val moment = MomentEntity().apply {
                        momentId = this@run.momentId
                    }
                    startActRootFragment(MomentDetailsFrag().apply {
                        arguments = Bundle().apply {
                            putSerializable("params_moment_entity", moment)
                        }
                    })
                }
            }
        }
    }

    @Subscribe
    fun onMessageEvent(eventMessage: EventMessage) {
        val isDeleteOrReportEventId =
            eventMessage.what == "MOMENT_COMMENT_REPORT" || eventMessage.what == "MOMENT_DELETE_COMMENT"
        val msgContent = eventMessage.payload
        if (isDeleteOrReportEventId) {
            // Searches two levels: the top-level reply index and, if the match is nested, its
            // index inside that reply. For a nested match at [2][1], first is 2 and second is 1,
            // so only the nested entry is removed. For a top-level match at 0, second stays -1 and
            // the top-level reply is removed. The loops never break, so the last match wins.
            var removeFirstIndex = -1
            var removeSecondIndex = -1
            // The payload must be a HashMap holding an Int under "commentId", or the casts throw.
            val commentId = (msgContent as HashMap<String, Any>)["commentId"] as Int
            comment?.expandComments?.run {
                forEachIndexed { index, commentEntity ->
                    if (commentEntity.commentId == commentId) {
                        removeFirstIndex = index
                    }
                    commentEntity.expandComments.forEachIndexed { justIndex, justEntity ->
                        if (justEntity.commentId == commentId) {
                            removeFirstIndex = index
                            removeSecondIndex = justIndex
                        }
                    }
                }
                if (removeFirstIndex != -1 && removeSecondIndex == -1) {
                    removeAt(removeFirstIndex)
                }
                if (removeFirstIndex != -1 && removeSecondIndex != -1) {
                    get(removeFirstIndex).expandComments.removeAt(removeSecondIndex)
                }
            }
            // The adapter holds the filtered copy built in observeViewModel, not
            // comment.expandComments, so it is pruned separately.
            CommentTreeUtil.removeComment(commentId, commentAdapter.items)
            commentAdapter.notifyDataSetChanged()
            binding.ivEmpty.isVisible =
                commentAdapter.items.isNullOrEmpty()
        } else if ("MOMENT_REPLY_COMMENT" == eventMessage.what) {
            // Loading is dismissed even when the payload is null, which ends the indicator started
            // by the send click.
            dismissLoading()
            val justComment = msgContent as CommentEntity?
            if (null != justComment) {
                // The new reply is appended to the end of the top-level replies and to the shown,
                // filtered list.
                comment?.expandComments?.add(justComment)
                // Builds a new list with `+`, so the adapter receives a fresh instance instead of
                // an in-place change.
                commentAdapter.submitList(commentAdapter.items + justComment)
                binding.ivEmpty.isVisible =
                    commentAdapter.items.isEmpty()
            }
        } else if (eventMessage.what == "EVENT_ACCOUNT_BLOCK") {
            val viewModel = viewModel2 as MomentVM
            // Reloads the comment after a block, so the observer applies the updated
            // AccountBlackSet filter.
            viewModel.launchRequest(
                { PP_NetManager.getApi().getCommentDetails(commentId = commentId) },
                { CallbackLambda(viewModel, 2).invoke(it) },
                { LiveDataPostAction(viewModel, 3).invoke(it) },
                true
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel2 as MomentVM).commentLiveData.observe(
            this,
            { response ->
                dismissLoading()
                // A failed response only dismisses the loading indicator and leaves the shown data
                // unchanged.
                if (response.success) {
                    val data = response.data
                    comment = data
                    if (data != null) {
                        //过滤出来未举报的数据
                        val filterIt = arrayListOf<CommentEntity>()
                        // Both sets are stored as strings in the per-account
                        // "<accountId>USER_REPORT" preference file and parsed to Int. A
                        // non-numeric entry would throw.
                        val commentInReported =
                            SPUtils.getInstance(UserSession.accountId().toString() + "USER_REPORT")
                                .getStringSet("CommentReportSet")
                                .map { it.toInt() }
                        val commentInBlock =
                            SPUtils.getInstance(UserSession.accountId().toString() + "USER_REPORT")
                                .getStringSet("AccountBlackSet")
                                .map { it.toInt() }
                        // Filters only top-level replies; the nested replies of each kept reply
                        // are not filtered. A reply whose id is in the report set, or whose sender
                        // is in the block set, is left out.
                        data.expandComments.forEach {
                            if (!commentInReported.contains(it.commentId) && !commentInBlock.contains(it.senderAccountId)) {
                                filterIt.add(it)
                            }
                        }

                        commentAdapter.submitList(filterIt)

                        binding.run {
                            Glide.with(requireActivity())
                                .asBitmap()
                                .load(data.senderAvatar)
                                .apply(GlideOptions.createHeadOptions())
                                .into(ivHead)
                            tvNickname.text = data.senderNickname
                            tvContent.text = data.content.trimText()
                            tvDate.text = TimeUtils.formatTime(TimeUtils.secondsToDate(data.commentTime))
                            // The empty placeholder also shows when every reply was filtered out.
                            ivEmpty.isVisible = commentAdapter.items.isEmpty()
                        }
                    }
                }
            })
    }

    /**
     * The ViewModel is scoped to this fragment's own store, so it is not shared with the activity.
     */
    override fun createViewModel() =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,defaultViewModelCreationExtras)[MomentVM::class.java]

    /**
     * Lifts the input bar by the keyboard height, shows it only while the keyboard is open, and
     * shows the touch overlay only then.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        binding.llInput.setMarginBottom(height)
        binding.vTouchHideInput.isVisible = height > 0
        if (height > 0) {
            binding.llInput.visibility = View.VISIBLE
        } else {
            binding.llInput.visibility = View.GONE
        }
    }

    /**
     * These views are the ones whose clicks reach onViewClick. Any view not listed here is ignored
     * there.
     */
    override fun getClickViews(): List<View> {
        val dataBinding = binding
               return listOf<View>(
              dataBinding.ivBack,
              dataBinding.ivSend,
              dataBinding.tvGoDetails,
              dataBinding.layout,
        )
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }
}
