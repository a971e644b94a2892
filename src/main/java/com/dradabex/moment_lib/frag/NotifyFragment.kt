/*
 * Shows the comments addressed to the current user and lets them reply to, delete or report one.
 * initView builds the adapter, starts the comment request and wires the send button and the action
 * dialog. Results reach the commentsLiveData observer, which drops comments the user reported or
 * whose sender they blocked before submitting the list. Event bus messages remove deleted or
 * reported comments locally, end the reply spinner, or reload the list after a block. Replies,
 * deletes and reports all act on MomentHelper.currentComment, so one must be set before send or
 * the dialog does anything.
 */
package com.dradabex.moment_lib.frag

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.UserSession
import app.moment.ui.CommentNotifyAdapter
import app.analytics.EventTracker2
import app.base.model.BaseViewModel
import app.viewmodel3.MultiCaseLambda
import app.viewmodel3.MultiModeCallback
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.CommentEntity
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.databinding.FragCommentsNotifyListBinding
import dialog.CommentDialog
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import app.moment.CommentClickHandler
import app.ui2.CommentTreeUtil
import app.ui2.MomentHelper
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.download.ToastUtil
import app.download.containsSensitive
import app.download.trimText
import app.ui.setMarginBottom
import com.cytalix.uselib.net.PP_NetManager
import app.moment2.MomentVM
import java.util.regex.Pattern

class NotifyFragment : TopPmFragment<MomentVM, FragCommentsNotifyListBinding>(), OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun getRootLayoutId(): Int = R.id.cl_parent

    override fun getClickViews(): List<View> {
        return listOf(binding.ivBack, binding.ivSend)
    }

    override fun initView() {
        val context = requireContext()
        adapter = CommentNotifyAdapter(context, CommentClickHandler(this))
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        // This is paired with dismissLoading in the commentsLiveData observer, which dismisses it
        // for failed results too.
        showLoading()
        val viewModel = mViewModel
        viewModel.launchRequest(
            { PP_NetManager.getApi().getCommentAboutMe() },
            MultiCaseLambda(viewModel, 2),
            MultiModeCallback(viewModel, 2),
            true
        )
        // Send starts disabled, and only the watcher below enables it once the field holds visible
        // text.
        binding.ivSend.isEnabled = false
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The pattern strips tabs, line breaks and whitespace runs. For example, "  \n"
                // becomes "" and send stays disabled, while " a " becomes "a" and send is enabled.
                val pattern = Pattern.compile("\t|\r|\n|\\s*")
                val m = pattern.matcher(binding.etComment.text.toString())
                val ret: String = m.replaceAll("")
                binding.ivSend.isEnabled = ret.isNotEmpty()
            }
        })
        // The dialog acts on MomentHelper.currentComment, so if none is set the chosen action is
        // dropped.
        actionDialog = CommentDialog(context) { vmAction ->
            MomentHelper.currentComment?.run {
                // 1 deletes the comment, any other action reports it
                if (vmAction == 1) {
                    // This is skipped when the fragment is detached, because the result messages
                    // need a context.
                    this@NotifyFragment.context?.run {
                        mViewModel.deleteComment(
                            commentId,
                            0,
                            this.getString(R.string.uilib_delete_success),
                            this.getString(R.string.uilib_delete_failed)
                        )
                    }
                } else {
                    this@NotifyFragment.context?.run {
                        mViewModel.reportComment(
                            commentId,
                            0,
                            this.getString(R.string.uilib_report_success),
                            this.getString(R.string.uilib_report_failed)
                        )
                    }
                }
            }
        }
    }

    override fun onViewClick(v: View) {
        if (v == binding.ivBack) {
            pop()
        } else if (v == binding.ivSend) {
            // Send replies to MomentHelper.currentComment; with none set, the click does nothing.
            MomentHelper.currentComment?.run {
                val commentText = binding.etComment.text.toString()
                // This only guards against empty text. Whitespace-only input is kept out by the
                // watcher that disables the button.
                if (commentText.isEmpty())
                    return
                // Sensitive text is rejected before the keyboard is hidden or loading is shown, so
                // the user can edit it in place.
                if (commentText.containsSensitive()) {
                    val msg = getString(com.quadaria.lime_lib.R.string.have_sensitive_tips_string) ?: ""
                    ToastUtil.showToast(msg)
                    return
                }
                KeyboardUtils.hideSoftInput(requireActivity())
                // Loading stays on until the MOMENT_REPLY_COMMENT event dismisses it.
                showLoading()
                EventTracker2.trackEvent("reply_comment_from_reply", null)
                // The reply sends the trimmed text, although the checks above ran on the untrimmed
                // text.
                mViewModel.replyComment(this.commentId, commentText.trimText())
            }
        }
    }

    override fun applyBottomInset(height: Int) {
        binding.spaceBodyBottom.run {
            // The params are assigned back to the view so that the new height is laid out.
            val params = this.layoutParams as ViewGroup.MarginLayoutParams
            params.height = height
            this.layoutParams = params
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun onMessageEvent(event: EventMessage) {
        // Report and delete events carry a map payload whose commentId key holds an Int. The casts
        // below throw if the payload has any other shape.
        if (event.what == "MOMENT_COMMENT_REPORT" || event.what == "MOMENT_DELETE_COMMENT") {
            val bm = event.payload as HashMap<*, *>
            val commentId = bm["commentId"] as Int
            // The comment is removed from the adapter's items in place, so the whole list is
            // redrawn instead of a single row.
            CommentTreeUtil.removeComment(commentId, adapter.items)
            adapter.notifyDataSetChanged()
            binding.ivEmpty.isVisible = adapter.items.isEmpty()
        } else if (event.what == "MOMENT_REPLY_COMMENT") {
            // The reply event only ends loading; the list is not reloaded here.
            dismissLoading()
            binding.ivEmpty.isVisible = adapter.items.isEmpty()
        } else if (event.what == "EVENT_ACCOUNT_BLOCK") {
            val viewModel = mViewModel
            viewModel.launchRequest(
                { PP_NetManager.getApi().getCommentAboutMe() },
                MultiCaseLambda(viewModel, 2),
                MultiModeCallback(viewModel, 2),
                true
            )
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        mViewModel.commentsLiveData.observe(this) {
            dismissLoading()
            if (it.success) {
                val results: MutableList<CommentEntity> = mutableListOf()
                // Reported comment ids and blocked account ids live in the preferences file named
                // by the user key plus USER_REPORT. They are stored as strings, so they are
                // converted to Int before matching.
                val reportMomentToken = UserSession.userKey() + "USER_REPORT"
                val reportCommentSet =
                    SPUtils.getInstance(reportMomentToken).getStringSet("CommentReportSet")
                        .map { c -> c.toInt() }
                val blackAccountSet =
                    SPUtils.getInstance(reportMomentToken).getStringSet("AccountBlackSet")
                        .map { c -> c.toInt() }
                // Skip reported comments and comments from blocked accounts
                it.data?.forEach { item ->
                    if (!reportCommentSet.contains(item.commentId) && !blackAccountSet.contains(
                            item.senderAccountId
                        )
                    ) {
                        results.add(item)
                    }
                }
                // Only a successful result replaces the list; a failed one leaves the current
                // items in place.
                adapter.submitList(results)
            }
            // The empty view is updated on failure as well as success.
            binding.ivEmpty.isVisible = adapter.items.isEmpty()
        }
    }

    override fun createViewModel(): MomentVM {
        // The view model is scoped to this fragment, so it is not shared with other screens.
        return ViewModelProvider(this)[MomentVM::class.java]
    }

    override fun onKeyboardHeightChanged(height: Int) {
        // The input bar is lifted by the keyboard height. It and the touch overlay are shown only
        // while the keyboard is up, and a height of 0 hides both.
        binding.llInput.setMarginBottom(height)
        binding.vTouchHideInput.isVisible = height > 0
        if (height > 0) {
            binding.llInput.visibility = View.VISIBLE
        } else {
            binding.llInput.visibility = View.GONE
        }
    }

    /**
     * This is assigned in initView. The observer and event handler read it, and an access before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CommentNotifyAdapter
    lateinit var actionDialog: CommentDialog
}
