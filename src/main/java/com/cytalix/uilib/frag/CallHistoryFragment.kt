/*
 * Lists call history records with pull-to-refresh and opens screens from taps on them. Tapping a
 * row opens the call request screen. Tapping a record's live entry starts a view-model join check,
 * and the joinEnable observer either posts a join-room event or falls back to the person's detail.
 * pendingRecord and callType carry the tapped record from the click to that observer. Scrolling
 * posts an event whenever the at-top state flips, and onDismissed scrolls the list back to the
 * top.
 */
package com.cytalix.uilib.frag

import com.cytalix.uselib.net.PP_NetManager
import app.adapter.CallHistoryAdapter
import app.analytics.EventTracker2
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallHistoryObserver
import app.callbacks.HotTabClickListener
import app.callbacks.ResultLambda
import app.chat.CallbackLambda
import app.chat.ChatFragmentFactory
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.uilib.databinding.FragmentCallHistoryBinding
import com.cytalix.uselib.app.TopPmFragment
import com.cytalix.uselib.bianjava.JoinRoomEntity
import com.cytalix.uselib.bianjava.PP_CallRecord
import com.cytalix.uselib.bianjava.PP_PersonData
import app.ui.dialog.DialogCallback
import event.bus.EventBusHelper
import event.bus.EventMessage
import listener.CallRecordClickListener
import app.live.ActionDispatchLambda
import app.base.model.BaseViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import viewmodel.CallHistoryViewModel
import app.viewmodel3.checkJoinRoomCoroutine
import app.viewmodel3.StateUpdater

/**
 * Acts as its own refresh, record-click and dialog listener, so the adapter and refresh layout
 * call back into it.
 */
class CallHistoryFragment : TopPmFragment<BaseViewModel, FragmentCallHistoryBinding>(), OnRefreshListener, CallRecordClickListener,
    DialogCallback {

    

    /**
     * Taken from the RecyclerView in initViews and null before that, so item clicks do nothing
     * until then.
     */
    var adapter: CallHistoryAdapter? = null

    /**
     * True while the list can still scroll upward, meaning it is not at the top.
     */
    private var isScrolledFromTop: Boolean = false
    /**
     * Dismissable only while scrolled away from the top; onDismissed then brings the list back up.
     */
    override fun isDismissable(): Boolean {
        return isScrolledFromTop
    }

    /**
     * Opens the call request screen for the record's account, marked as coming from call-list,
     * then tracks the click.
     */
    private fun startCallFragment(item: PP_CallRecord) {
        val accountId = item.objAccountId
        // Built by reflection through the no-argument constructor; the AnchorId and From arguments
        // are its only inputs.
        val fragment = RequestCallFragment::class.java.newInstance()
        val bundle = Bundle()
        bundle.putInt("AnchorId", accountId)
        bundle.putString("From", "call-list")
        fragment.arguments = bundle
        startActRootFragmentWithoutHide(fragment)

        EventTracker2.trackClickCallButton("call-list", null, null)
    }

    override fun onItemClick(position: Int) {
        adapter?.getItem(position)?.let { item ->
            startCallFragment(item)
        }
    }

    /**
     * Builds a minimal person from the record's id, name, age and avatar to open the chat-based
     * detail screen.
     */
    private fun openPersonDetail(item: PP_CallRecord) {
        val pp = PP_PersonData()
        pp.accountId = item.objAccountId
        pp.nickName = item.objName
        pp.age = item.objAge
        pp.avatar = item.objAvatarUrl
        val fragment = ChatFragmentFactory.create(pp, 0, false, "call_list")
        startActRootFragment(fragment)
    }

    /**
     * requireViewModel is cast to CallHistoryViewModel, which holds because createViewModel always
     * returns one.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val viewModel = requireViewModel() as CallHistoryViewModel
        viewModel.launchRequest(
            { PP_NetManager.getApi().getCallHistory() },
            CallbackLambda(viewModel, 1),
            ActionDispatchLambda(viewModel, 2),
            true
        )
    }

    /**
     * Only onLiveItemClick sets this, always to 1; the observer's callType 2 branch is reached
     * only if the value is changed elsewhere.
     */
    private var callType:Int = 0 // 0默认不处理  1直播间 2通话
    /**
     * Cleared by the joinEnable observer after each result, so results that arrive with no pending
     * record are ignored.
     */
    private var pendingRecord: PP_CallRecord? = null // 记录当前触发的记录


    override fun onLiveItemClick(position: Int) {
        adapter?.getItem(position)?.let { item ->
            val live = item.multipleLive
            // No live data or a roomId of 0 means the person is not live, so their detail opens at
            // once.
            if(live == null || live.roomId == 0){

                openPersonDetail(item)

                return
            }
            // 记录当前操作
            callType = 1
            pendingRecord = item

            // 请求检查逻辑
            val viewModel = requireViewModel() as CallHistoryViewModel
            val roomId = live.roomId
            // The check result comes back through joinEnable, observed in observeViewModel.
            viewModel.launchRequest(
                { checkJoinRoomCoroutine(roomId) },
                ResultLambda(viewModel, 1),
                StateUpdater(viewModel),
                false,
                true
            )
        }
    }

    override fun initViews() {
        (binding as FragmentCallHistoryBinding).rcCallHistory.apply {
            layoutManager = LinearLayoutManager(_mActivity)
            adapter = CallHistoryAdapter(_mActivity, this@CallHistoryFragment)
        }.also {
            adapter = it.adapter as CallHistoryAdapter
        }

        (binding as FragmentCallHistoryBinding).rcCallHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Posts only when the at-top state flips; e.g. scrolling down from the top posts
                // true once, not on every scroll event.
                if (this@CallHistoryFragment.isScrolledFromTop != recyclerView.canScrollVertically(-1)) {
                    this@CallHistoryFragment.isScrolledFromTop = recyclerView.canScrollVertically(-1)
                    EventBusHelper.post(
                        EventMessage(
                            "EVENT_MESSAGE_TAB_CHANGE_SCROLL_TOP_ICON",
                            this@CallHistoryFragment.isScrolledFromTop
                        )
                    )
                }
            }
        })

        (binding as FragmentCallHistoryBinding).refreshLayout.setOnRefreshListener(this)

        (binding as FragmentCallHistoryBinding).tvMoreHosts.setOnClickListener(HotTabClickListener())
    }

    /**
     * The isAdded check keeps binding from being touched after the fragment is detached.
     */
    override fun onDismissed() {
        if (isAdded) {
            (binding as FragmentCallHistoryBinding).rcCallHistory.apply {
                (layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 5) {
                        // With more than 5 rows scrolled past, it jumps to row 1 first so the
                        // animated scroll stays short; e.g. first visible row 40 jumps to 1, then
                        // animates to 0.
                        scrollToPosition(1)
                        post { smoothScrollToPosition(0) }
                    } else {
                        smoothScrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun stopRefreshing() {
        super.stopRefreshing()
        (binding as FragmentCallHistoryBinding).refreshLayout.autoRefresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val viewModel = requireViewModel() as CallHistoryViewModel

       viewModel.callRecords.observe(this, CallHistoryObserver(this))

        // A successful check with joinEnable true posts a join-room event carrying the room type
        // and id. A refused or failed check falls back by callType, where 1 opens detail and 2
        // starts a call. A success with null data does nothing, but pendingRecord is still
        // cleared.
        viewModel.joinEnable.observe(viewLifecycleOwner, Observer { result ->
            if (pendingRecord == null) return@Observer
            if (result.success) {
                val v = result.data
                if(v != null){
                    if (v.joinEnable) {
                        // 允许进入直播间
                        EventBusHelper.post(
                            EventMessage(
                                "EVENT_REFRESH_LIME_LIST_AND_JOIN_ROOM",
                                JoinRoomEntity(v.roomType, v.roomId)
                            )
                        )
                    }
                    else{
                        pendingRecord?.let {
                            if (callType == 1) {
                                openPersonDetail(it)
                            }
                            else if (callType == 2) {
                                startCallFragment(it)
                            }
                        }
                    }
                }
            }
            else{
                pendingRecord?.let {
                    if (callType == 1) {
                        openPersonDetail(it)
                    }
                    else if (callType == 2) {
                        startCallFragment(it)
                    }
                }
            }
            pendingRecord = null
        })
    }

    /**
     * Always a CallHistoryViewModel, which every requireViewModel cast in this class relies on.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(CallHistoryViewModel::class.java)
    }

}
