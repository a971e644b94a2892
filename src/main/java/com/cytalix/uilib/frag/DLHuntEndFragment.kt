/*
 * Shows the screen after a hunting call ends: the call time, a follow button and avatar for the
 * other party, and up to two suggested users. initView reads AnchorId and call_time from the
 * arguments and starts two requests on DLHuntEndViewModel, and observeViewModel renders what comes
 * back. createViewModel supplies that view model type, which the casts of viewModel2 in initView
 * and observeViewModel depend on.
 */
package com.cytalix.uilib.frag

import app.callbacks.TopDataObserver
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import chat.audio.TimeFormatter
import com.blankj.utilcode.util.SPUtils
import com.cytalix.agoralib.databinding.FragmentHuntEndBinding
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.PP_PersonData
import app.viewmodel3.DetailActionCallback
import app.viewmodel3.MultiActionLambda
import app.viewmodel3.ResultDispatchLambda
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.chat.ChatFragmentFactory
import app.ui.setGone
import app.actions.UserSession
import kotlin.math.min
import org.json.JSONObject
import app.viewmodel.call.DLHuntAnchorInfoJob
import app.viewmodel.call.DLHuntEndViewModel
import app.viewmodel.call.DLHuntPopularUserListJob
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.analytics.EventTracker2
import app.usecase.block.FollowUserCase
import app.adapter.UserListAdapter

class DLHuntEndFragment : TopVMFragment<BaseViewModel, FragmentHuntEndBinding>() {
    /**
     * The other party's account; 0 means no id was passed, which makes initView close the screen.
     */
    private var anchorId = 0
    private var callTime = 0L
    var personData = PP_PersonData()
    private lateinit var userListAdapter: UserListAdapter

    private val huntBinding: FragmentHuntEndBinding
        get() = binding as FragmentHuntEndBinding

    override fun getClickViews(): List<View> {
        return listOf(huntBinding.tvBack, huntBinding.tvMore, huntBinding.fmcTvFollow, huntBinding.ivAvatar)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        this.anchorId = arguments?.getInt("AnchorId") ?: 0
        this.callTime = arguments?.getLong("call_time") ?: 0L
        EventTracker2.trackEvent(
            "view_hunting_end_page",
            JSONObject().put("duration", callTime.toString())
        )
        // The shown duration is capped at 120, so a callTime of 300 is formatted as 120 while 45
        // stays 45.
        huntBinding.tvEndTime.text =
            getString(R.string.f_message_incoming) + " " + TimeFormatter.formatDuration(min(120L, callTime))
        //  另一个人的id
        personData.accountId = anchorId
        // Tracking and the time text are set before this check, so they still happen when the id
        // is missing; returning here skips the list and request setup below.
        if (anchorId == 0) {
            _mActivity.pop()
            return
        }
        huntBinding.rvHot.layoutManager = GridLayoutManager(activity, 2)
        userListAdapter = UserListAdapter(_mActivity, "huntingEnd", null)
        huntBinding.rvHot.adapter = userListAdapter
        (viewModel2 as DLHuntEndViewModel).let {
            // Loads the popular user list shown in the two-column grid.
            it.launchRequest(
                { DLHuntPopularUserListJob().run() },
                ResultDispatchLambda(it, 2),
                MultiActionLambda(it, 1),
                true
            )
            // Loads the other party's profile by anchorId.
            it.launchRequest(
                { DLHuntAnchorInfoJob(anchorId).run() },
                DetailActionCallback(it, 2),
                isReStart = true
            )
        }
    }

    override fun onClick(v: View) {
        when (v) {
            huntBinding.tvBack -> {
                EventTracker2.trackEvent("click_back", null)
                _mActivity.pop()
            }

            // This only sends the follow; the button is hidden later, when the follow change
            // reaches the collector in observeViewModel.
            huntBinding.fmcTvFollow -> {
                FollowUserCase.followAction(
                    FollowChange(this.anchorId, true, "DLHuntEndFragment"),
                    true, true
                )
            }

            huntBinding.tvMore -> {
                EventTracker2.trackEvent("click_more_host", null)
                // Pops this screen first, then posts EVENT_CHANGE_HOME_TAB with 0 and "Hot" on the
                // event bus for whichever screen listens for it.
                _mActivity.pop()
                EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", 0, "Hot"))
            }

            huntBinding.ivAvatar -> {
                // Opens chat with personData, whose accountId was set to anchorId in initView.
                startActRootFragment(ChatFragmentFactory.create(personData, from = "conversation"))
            }
        }
    }

    /**
     * Applies only the bottom inset and keeps the root's existing left, top and right padding.
     */
    override fun setBottomPadding(bottomPadding: Int) {
        huntBinding.root.setPadding(
            huntBinding.root.paddingLeft,
            huntBinding.root.paddingTop,
            huntBinding.root.paddingRight,
            bottomPadding
        )
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[DLHuntEndViewModel::class.java]
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (viewModel2 as DLHuntEndViewModel).let { vm ->
            vm.personData.observe(this, TopDataObserver(this, 0))
            // Hides the follow button once a follow event for this anchor arrives; unfollow events
            // and other accounts leave it as it is.
            FollowUserCase.collectFollowChange(viewLifecycleOwner, {
                if (it.accountId == anchorId && it.isFollowed) {
                    huntBinding.fmcTvFollow.setGone()
                }
            })

            vm.popularUsers.observe(this) { result ->
                if (result.success) {
                    // Show at most two users that are not on the blocked list
                    val filteredList = ArrayList<PP_PersonData>()
                    // Blocked ids are stored as strings under AccountBlackSet in a per-user
                    // preferences file named from userKey plus USER_REPORT, so they are turned
                    // into Int before comparing them with accountId.
                    val blockedAccountSet = SPUtils.getInstance(UserSession.userKey() + "USER_REPORT")
                        .getStringSet("AccountBlackSet")
                        .map { it.toInt() }
                    (result.data as List<PP_PersonData>?)?.forEach { user ->
                        if (filteredList.size < 2 && user.accountId !in blockedAccountSet) {
                            // With users A, B (blocked), C and D, the grid gets A and C; a null
                            // data list gives an empty grid.
                            filteredList.add(user)
                        }
                    }
                    userListAdapter.setData(filteredList)
                }
            }
        }
    }
}
