/*
 * Shows a two-column grid of user cards whose source (hot, new, potential or followed) comes from
 * the "typeString" argument. Pull-to-refresh and load-more both set isRefreshing and call
 * requestData, which picks a request by listType and sends loadedCount as the offset. Results come
 * back through the personList LiveData of RoomJoinViewModel. The observer filters out blocked
 * accounts and either replaces the adapter contents (refresh) or appends to them (load more).
 * initData must run before any request, since it sets listType, the layout manager and the adapter
 * that getCurrentAdapter returns.
 */
package com.cytalix.uilib.frag

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cytalix.uselib.net.PP_NetManager
import app.actions.UserSession
import app.adapter.DistrictAdapter
import app.adapter.PersonLiveListView
import app.adapter.UserListAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import vip.beans.DistractBean
import app.live.CallbackLambda
import app.live.LiveDataPostAction
import app.live.MomentPostAction
import app.live.MultiMemberPostAction
import app.live.MultiOpPostAction
import app.listeners.ActionMenuClickListener
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentClubInBinding
import com.cytalix.uselib.bianjava.JoinRoomEntity
import com.cytalix.uselib.bianjava.PP_PersonData
import jm.NetProperty
import jm.Tips
import app.ui.dialog.DialogCallback
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.callbacks.DistrictSelectedHandler
import app.callbacks.RunnableTaskDispatcher
import app.callbacks.ScrollFocusRunnable
import app.callbacks.ViewClickHandler
import app.base.model.BaseViewModel
import app.chat.ChatFragmentFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.download.ToastUtil
import app.ui.setGone
import app.ui.setVisible
import app.viewmodel3.checkJoinRoomCoroutine
import app.viewmodel3.FollowListLambda
import app.viewmodel3.followUserList
import viewmodel.JoinEnableErrorHandler
import app.viewmodel3.EventHandlerLambda
import app.viewmodel3.newUserList
import app.viewmodel3.RankCommentCallback
import app.viewmodel3.ResultHandler
import app.viewmodel3.RoomJoinViewModel

/**
 * The refresh layout reports pull and load gestures back to this fragment through
 * OnRefreshLoadMoreListener; both routes end in requestData.
 */
class ClubInFragment : TopVMFragment<BaseViewModel, FragmentClubInBinding>(), OnRefreshLoadMoreListener, DialogCallback {
    /**
     * Assigned in initData before the scroll listener is added, because the listener reads it on
     * every idle and drag state change.
     */
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Set when a drag starts and read when scrolling settles; the two positions together bound the
     * range of covers reported as viewed.
     */
    private var firstVisiblePos = 0
    private var lastVisiblePos = 0
    /**
     * Only the first entry starts marked true, and initData shows its name in fciTvDistrict.
     */
    val districts = arrayListOf(
            DistractBean(1, Tips.district_select_1, true),
            DistractBean(2, Tips.district_select_2, false),
            DistractBean(3, Tips.district_select_3, false),
            DistractBean(4, Tips.getDistrict_select_4(), false),
            DistractBean(5, Tips.district_select_5, false),
            DistractBean(6, Tips.district_select_6, false))
    lateinit var districtAdapter: DistrictAdapter
    /**
     * Returns true only while the grid has content above its first row, as last recorded by
     * onScrolled.
     */
    override fun isDismissable(): Boolean {
            return canScrollUp
        }

    /**
     * Updated only when the value actually flips, so the scroll-top event is posted once per
     * change rather than on every scrolled pixel.
     */
    private var canScrollUp = false
    var anchorAdapter: UserListAdapter? = null
    private var followAdapter: PersonLiveListView? = null
    /**
     * Sent as the district argument of the hot and new requests, not as a page index; paging is
     * done with loadedCount.
     */
    var pageNum = 1
    /**
     * Offset sent with the next request. onRefresh resets it to 0, and the personList observer
     * sets or grows it after each page.
     */
    private var loadedCount = 0
    /**
     * Chosen before each request and read by the personList observer to decide between replacing
     * and appending.
     */
    private var isRefreshing = false
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        // Reset before the request so that a refresh always asks for the list from offset 0.
        loadedCount = 0
        requestData()
    }

    private var listType = "hotAnchorList"
    override fun initData() {
        // A missing or null argument falls back to the hot list.
        listType = arguments?.getString("typeString", "hotAnchorList") ?: "hotAnchorList"
        // The district group is shown only for the hot and new lists, the two requests that send
        // pageNum.
        if (listType == "hotAnchorList" || listType == "newAnchorList") {
            (requireBinding() as FragmentClubInBinding).fciGroup.setVisible()
        } else {
            (requireBinding() as FragmentClubInBinding).fciGroup.setGone()
        }
        // Two columns. The same manager is later read by the scroll listener to find the
        // completely visible positions.
        layoutManager = GridLayoutManager(activity, 2)
        (requireBinding() as FragmentClubInBinding).rc.layoutManager = layoutManager

        // The followed list uses PersonLiveListView only when NetProperty.isSh() is false.
        // Otherwise it falls to the else branch as a UserListAdapter of type "following".
        // getCurrentAdapter repeats this exact condition.
        if (listType == "followAnchorList" && !NetProperty.isSh()) {
            followAdapter = PersonLiveListView(_mActivity)
            // Opens the chat page for the tapped person and records the click at its grid
            // position. The extra event is sent only when LiMeDelegate.from is "huntingEnd".
            followAdapter!!.onItemClick = { item, position ->
                val fragment = ChatFragmentFactory.create(item, from = "following_list")
                _mActivity.startRootFragment(fragment)
                if (LiMeDelegate.from == "huntingEnd") {
                    EventTracker2.trackEvent("click_recommend_host", null)
                }
                EventTracker2.trackOrderedTabEvent(position, "click_cover", HomeFragment.huntSource)
            }

            // Opens RequestCallFragment with the whole person object serialized into its
            // arguments, tagged as coming from "host-list".
            followAdapter!!.onCallClick = { item, position ->
                val sf = RequestCallFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("PP_PersonData", item)
                        putString("From",
                                "host-list")
                    }
                }
                _mActivity.startRootFragmentWithoutHide(sf)
                EventTracker2.trackClickCallButton("host-list", position,
                        "following")
            }

            // The answer to this check is delivered through joinEnable, which observeViewModel
            // either turns into a toast or a join event.
            followAdapter!!.onLiveClick = { item, multipleLive, position ->
                val roomId = multipleLive.roomId
                val viewModel = mViewModel as RoomJoinViewModel
                // Ask the server whether the live room can be joined
                viewModel.launchRequest(
                        { checkJoinRoomCoroutine(roomId) },
                        EventHandlerLambda(viewModel, 1),
                        JoinEnableErrorHandler(viewModel, 0),
                        true,
                        true
                )
            }
            (requireBinding() as FragmentClubInBinding).rc.adapter = followAdapter
        } else {
            // Maps listType to the adapter's type string; any unrecognised value is treated as
            // "hot".
            val type = when (listType) {
                "newAnchorList" -> "new"
                "hotAnchorList" -> "hot"
                "potentialAnchorList" -> "potential"
                "followAnchorList" -> "following"
                else -> "hot"
            }
            anchorAdapter = UserListAdapter(_mActivity, "", type)
            (requireBinding() as FragmentClubInBinding).rc.adapter = anchorAdapter
        }

        (requireBinding() as FragmentClubInBinding).sml.setOnRefreshListener(this@ClubInFragment)
        (requireBinding() as FragmentClubInBinding).sml.setOnRefreshLoadMoreListener(this@ClubInFragment)

        (requireBinding() as FragmentClubInBinding).rc.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // canScrollVertically(-1) is true when there is content above the viewport. Scrolling
            // down from the top flips it to true once and posts a single event carrying true.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (canScrollUp != recyclerView.canScrollVertically(-1)) {
                    canScrollUp = recyclerView.canScrollVertically(-1)
                    EventBusHelper.post(EventMessage("EVENT_HOME_TAB_CHANGE_SCROLL_TOP_ICON", canScrollUp))
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Example: a drag starting with item 4 first fully visible, settling with
                        // item 9 last fully visible, reports 4 through 9. When scrolling back up
                        // the last position can be smaller, so the range is built the other way
                        // round.
                        lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
                        val intRange = if (lastVisiblePos > firstVisiblePos) firstVisiblePos..lastVisiblePos
                        else lastVisiblePos..firstVisiblePos

                        // Report every cover that was shown during the scroll
                        for (i in intRange) {
                            EventTracker2.trackOrderedTabEvent(i, "view_cover", HomeFragment.huntSource)
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Captured at drag start, so it still reflects the rows that were on
                        // screen before the scroll moved them.
                        firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                    }
                }
            }
        })
        // getOrNull keeps an empty district list from throwing; the label is then blank.
        val distractName = districts.getOrNull(0)?.distractName ?: ""
        (requireBinding() as FragmentClubInBinding).fciTvDistrict.text = distractName
        (requireBinding() as FragmentClubInBinding).fciRv.layoutManager = LinearLayoutManager(_mActivity)
        districtAdapter = DistrictAdapter(_mActivity, DistrictSelectedHandler(this))
        districtAdapter.submitList(districts)

        (requireBinding() as FragmentClubInBinding).fciRv.adapter = districtAdapter

        (requireBinding() as FragmentClubInBinding).fciLayer.setOnClickListener(ViewClickHandler(this, 0))

        (requireBinding() as FragmentClubInBinding).fciViewBack.setOnClickListener(ActionMenuClickListener(this, 1))
    }

    /**
     * isAdded is checked first because requireBinding needs the view. While a refresh or load is
     * running, the header or footer is closed and RunnableTaskDispatcher is posted to run after
     * the current message. Otherwise the list scrolls to the top at once.
     */
    override fun onDismissed() {
        if (isAdded) {
            if ((requireBinding() as FragmentClubInBinding).sml.state == RefreshState.Loading || (requireBinding() as FragmentClubInBinding).sml.state == RefreshState.Refreshing) {
                (requireBinding() as FragmentClubInBinding).sml.closeHeaderOrFooter()
                (requireBinding() as FragmentClubInBinding).sml.post(RunnableTaskDispatcher(this, 0))
            } else {
                scrollToTop()
            }
        }
    }

    /**
     * autoRefresh starts the refresh animation and triggers onRefresh, which loads the first page
     * from offset 0.
     */
    override fun lazyInit() {
        super.lazyInit()
        (requireBinding() as FragmentClubInBinding).sml.autoRefresh()
    }

    /**
     * Must match the adapter choice made in initData. It returns null only if initData has not yet
     * created that adapter.
     */
    fun getCurrentAdapter(): BaseListAdapter<PP_PersonData, RecyclerView.ViewHolder>? =
            if (listType == "followAnchorList" && !NetProperty.isSh()) {
                followAdapter
            } else anchorAdapter


    /**
     * Handlers run on the main thread, so they can touch the binding and adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_REFRESH_HOME_FOLLOWING_DATA", "EVENT_Follow_CHANGE" -> {
                // Only the followed list reloads on these events; the other list types ignore
                // them.
                if (listType == "followAnchorList") (requireBinding() as FragmentClubInBinding).sml.autoRefresh()
            }

            "EVENT_ACCOUNT_BLOCK" -> {
                // The payload is cast to Int and matched against accountId. The first matching
                // item is removed and the whole list is redrawn.
                val accountId = event.payload as Int
                val data = getCurrentAdapter()?.items?.find { it.accountId == accountId }
                getCurrentAdapter()?.items?.remove(data)
                getCurrentAdapter()?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Hides the district list and the view behind it, so the picker does not stay open when the
     * page is paused.
     */
    override fun onPause() {
        super.onPause()
        (requireBinding() as FragmentClubInBinding).fciRv.setGone()
        (requireBinding() as FragmentClubInBinding).fciViewBack.setGone()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        (mViewModel as RoomJoinViewModel).personList.observe(this@ClubInFragment) { value ->
            (requireBinding() as FragmentClubInBinding).sml.finishRefresh(true)
            (requireBinding() as FragmentClubInBinding).sml.finishLoadMore(true)
            // Both indicators are stopped before checking success, so a failed request still ends
            // the spinner but leaves the adapter as it was.
            if (value.success) {
                val list = arrayListOf<PP_PersonData>()
                // Accounts the user has blocked are left out of the list
                val blockedIds = SPUtils.getInstance(UserSession.userKey() + "USER_REPORT")
                        .getStringSet("AccountBlackSet").map { it.toInt() }
                list.addAll(value.data?.filter {
                    !blockedIds.contains(it.accountId)
                }.orEmpty())

                // A refresh replaces the contents and re-enables load more, which an earlier empty
                // page may have switched off.
                if (isRefreshing) {
                    getCurrentAdapter()?.let { adapter ->
                        adapter.submitList(list)
                    }
                    (requireBinding() as FragmentClubInBinding).sml.setEnableLoadMore(true)
                    // A refresh replaces the adapter data, so the count is set to the size of the
                    // returned page rather than added.
                    loadedCount = value.data?.size ?: 0
                } else {
                    // On load more the count grows by the returned size before filtering. If 20
                    // items arrive and 2 are blocked, it grows by 20, and the next request is sent
                    // with that count.
                    loadedCount += value.data?.size ?: 0
                    // Example: the adapter holds 20 items and 18 survive filtering. They are added
                    // after index 19 and reported as an insert of 18 starting at 20.
                    if (list.size > 0) {
                        getCurrentAdapter()?.let { adapter ->
                            val start = adapter.items.size
                            adapter.items.addAll(list)
                            adapter.notifyItemRangeInserted(start, list.size)
                        }
                    } else {
                        // An empty page ends paging until the next refresh. The no-more-data toast
                        // is shown only if something is already on screen.
                        if (getCurrentAdapter() != null && getCurrentAdapter()!!.itemCount > 0)
                            ToastUtil.show(getString(R.string.uilib_f_no_more_data))
                        (requireBinding() as FragmentClubInBinding).sml.setEnableLoadMore(false)
                    }
                }

                // The blank placeholder tracks the adapter after every successful response,
                // including a refresh that returns nothing.
                getCurrentAdapter()?.let { adapter ->
                    if (adapter.items.isEmpty()) {
                        (requireBinding() as FragmentClubInBinding).blankspace.setVisible()
                    } else (requireBinding() as FragmentClubInBinding).blankspace.setGone()
                }
            }
        }

        (mViewModel as RoomJoinViewModel).joinEnable.observe(viewLifecycleOwner) { value ->
            if (value.success) {
                // A toast is shown only when joining is refused for reason 1 or 2. Every other
                // result, including a refusal with a different reason, posts the join event with
                // the room type and id.
                value.data?.let {
                    if (!it.joinEnable && (it.reason == 1 || it.reason == 2)) {
                        ToastUtil.show(it.getReasonStr(_mActivity))
                    } else EventBusHelper.post(EventMessage("EVENT_REFRESH_LIME_LIST_AND_JOIN_ROOM", JoinRoomEntity(it.roomType, it.roomId)))
                }
            }
        }
    }

    /**
     * The view model is scoped to this fragment. Every cast of mViewModel to RoomJoinViewModel in
     * this class relies on this factory.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[RoomJoinViewModel::class.java]
    }

    /**
     * Each branch sends loadedCount as the offset; a listType matching no branch sends no request.
     * The followed-list handler is also built with the same count.
     */
    fun requestData() {
        when (listType) {
            "hotAnchorList" -> {
                val viewModel = mViewModel as RoomJoinViewModel
                // The hot list sends pageNum as districtType, so choosing a district changes the
                // source rather than the page.
                viewModel.launchRequest(
                        { PP_NetManager.getApi().hqPopularUserListByDistrict(districtType = pageNum, currentCount = loadedCount) },
                        MultiOpPostAction(viewModel, 2),
                        MomentPostAction(viewModel, 1),
                        true
                )
            }
            "newAnchorList" -> {
                val viewModel = mViewModel as RoomJoinViewModel
                viewModel.launchRequest(
                        { newUserList(district = pageNum, pageNo = loadedCount) },
                        LiveDataPostAction(viewModel, 2),
                        MultiMemberPostAction(viewModel, 1),
                        true
                )
            }
            "potentialAnchorList" -> {
                val viewModel = mViewModel as RoomJoinViewModel
                viewModel.launchRequest(
                        { PP_NetManager.getApi().hqPotentialUserList(currentCount = loadedCount, languageCode = 0) },
                        ResultHandler(viewModel, 0),
                        RankCommentCallback(viewModel, 1),
                        true
                )
            }
            "followAnchorList" -> {
                val viewModel = mViewModel as RoomJoinViewModel
                viewModel.launchRequest(
                        { followUserList(loadedCount) },
                        FollowListLambda(viewModel, loadedCount),
                        CallbackLambda(viewModel, 1)::invoke,
                        true
                )
            }
        }
    }

    /**
     * scrollToTop is used by onDismissed when no refresh or load is in progress.
     */
    fun scrollToTop() {
        (requireBinding() as FragmentClubInBinding).rc.let { recycler ->
            val manager = recycler.layoutManager as GridLayoutManager?
            if (manager != null) {
                // Despite its name, this holds the first completely visible position.
                val lastVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
                val scrollToPosition = 2
                // Far down the list: jump close to the top first, then finish smoothly
                if (lastVisibleItemPosition > scrollToPosition + 2) {
                    recycler.scrollToPosition(scrollToPosition)
                    recycler.post(ScrollFocusRunnable(recycler, 0))

                } else recycler.smoothScrollToPosition(0)
            }
        }
    }
}
