/*
 * Lists one anchor's moments in a paged RecyclerView inside a parent fragment, using the
 * PersonDetailViewModel kept in that parent's ViewModelStore. initViews builds the adapter, whose
 * tap callbacks open the detail page, send a like request or show the operate menu, and adds a
 * scroll listener that feeds video autoplay. Pages come from one of two LiveData streams, picked
 * by NetProperty.isSh(): momentListLiveData appends pages after dropping moments the user has
 * reported, and momentPageLiveData replaces or appends pre-filtered pages. Both streams advance
 * loadedCount, which pageSize exposes as the start offset for the next load-more request. EventBus
 * messages update single moments already in the adapter.
 */
package com.cytalix.uilib.frag

import me.yokeyword.fragmentation.SupportHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.model.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import app.callbacks.MomentsCallbackAdapter
import app.callbacks.MomentsListObserver
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentAnchorDetailsMomentsBinding
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPageEntity
import com.dradabex.moment_lib.R
import com.dradabex.moment_lib.frag.MomentDetailsFrag
import dialog.CommentDialog
import event.bus.EventMessage
import app.ui2.AutoPlayHelper
import app.ui2.MomentHelper
import jm.NetProperty
import app.moment.ui.MomentListAdapter
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import app.usecase.block.FollowUserCase
import com.blankj.utilcode.util.ScreenUtils
import app.viewmodel3.EmptyResultCallback
import app.viewmodel3.LikeEventCallback
import app.viewmodel3.LikeMomentCoroutine
import app.viewmodel3.PersonDetailViewModel

class AnchorDetailsMomentsFragment : TopVMFragment<BaseViewModel, FragmentAnchorDetailsMomentsBinding>() {

    var pageIndex = 0
    private var momentAdapter: MomentListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Counts moments received so far. In the momentListLiveData branch it counts the raw page
     * before report filtering, so it can be larger than the list the adapter shows.
     */
    private var loadedCount = 0
    /**
     * Created on the first operate tap and then reused for later taps.
     */
    private var operateMenu: CommentDialog? = null


    override fun initViews() {
        val binding = requireBinding() as FragmentAnchorDetailsMomentsBinding
        // Follow and say-hi buttons are hidden here, and every item is tagged with the
        // "host_detail" source.
        momentAdapter = MomentListAdapter(
            requireContext(), showFollowButton = false,
            showSayHiButton = false,
            enabled = false,
            sayHiCoins = 0, category = null,
            from = "host_detail",
            onItemClick = object : MomentListAdapter.MomentClickListener {
                override fun onMomentClick(moment: MomentEntity) {
                    // 如果是已关注就会取消
                    FollowUserCase.followAction(FollowChange(moment.accountId, !moment.isFollowed, "XQFragment"), true, true)
                }
                override fun onMomentAction(position: Int, viewId: Int) {
                    // When the position has no moment, the return leaves onMomentAction itself,
                    // not just the let block.
                    momentAdapter?.getMomentAt(position).let {
                        if (it == null)
                            return
                        // Set for every view id, including ids that match none of the branches
                        // below.
                        MomentHelper.currentMoment = it
                        if (viewId == R.id.layout || viewId == R.id.tv_content) {
                            //点击图文详情
                            val bundle = Bundle()
                            // The whole moment is handed over as a Serializable argument, not just
                            // its id.
                            bundle.putSerializable("params_moment_entity", it)
                            val momentFrag = MomentDetailsFrag()
                            momentFrag.setArguments(bundle)
                            startActRootFragmentWithoutHide(momentFrag)
                        } else if (viewId == R.id.lv_like) {
                            //点赞和取消点赞
                            with(viewModel2 as PersonDetailViewModel) {
                                // The request asks for the opposite of the current isLiked state.
                                // The adapter's like state does not change here;
                                // handleMessageEvent flips it when a MOMENT_LIKE or MOMENT_UNLIKE
                                // event arrives.
                                launchRequest(
                                    LikeMomentCoroutine(it.momentId, null, !it.isLiked),
                                    LikeEventCallback(!it.isLiked, it.momentId), EmptyResultCallback, true
                                )
                            }
                        } else if (viewId == R.id.iv_operate) {
                            MomentHelper.currentMoment = it
                            if (operateMenu == null) {
                                operateMenu =
                                    CommentDialog(requireContext()) { _ ->
                                    }
                            }
                            // Passes 10 when the moment belongs to another account and 1 when it
                            // belongs to the signed-in user.
                            operateMenu?.showMenu(
                                if (UserSession.accountId() != it.accountId) 10
                                else 1
                            )


                        }
                    }
                }
            })
        binding.rvMomentList.adapter = momentAdapter
        layoutManager = LinearLayoutManager(requireContext())
        binding.rvMomentList.layoutManager = layoutManager
        val autoPlayHelper = AutoPlayHelper(com.cytalix.uilib.R.id.video, ScreenUtils.getScreenHeight())
        binding.rvMomentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                autoPlayHelper.checkAutoPlay(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, if the first visible item is 3 and the last is 5, visibleItemCount
                // is 3 and childCount becomes 2. With no layout manager both ends read 0, so the
                // count is 1. The helper's fields change only when the first visible index moves.
                val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
                val visibleItemCount = (layoutManager?.findLastVisibleItemPosition() ?: 0) - firstVisibleItem + 1
                if (autoPlayHelper.currentIndex != firstVisibleItem) {
                    autoPlayHelper.currentIndex = firstVisibleItem
                    autoPlayHelper.childCount = visibleItemCount - 1
                }
            }
        })
        // Load-more is handled by MomentsCallbackAdapter, which gets this fragment and so can read
        // anchorId and pageSize.
        binding.refreshLayout.setOnLoadMoreListener(MomentsCallbackAdapter(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessageEvent(event: EventMessage) {
        when (event.what) {
            "MOMENT_LIKE", "MOMENT_UNLIKE" -> {
                // This is a hard cast, so a non-Int payload throws. Both like and unlike call
                // toggleLike; the flag is true only while this fragment is visible and on top of
                // the parent's fragment manager.
                val momentId = event.payload as Int
                momentAdapter?.toggleLike(momentId, isSupportVisible() && SupportHelper.getTopFragment(parentFragmentManager) == this)
                return
            }

            "EVENT_MOMENT_COMMENTS_CHANGE" -> {
                // The safe casts make a malformed map or a missing key end the handler quietly.
                val map = (event.payload as? Map<*, *>) ?: return
                val momentId = (map["momentId"] as? Int) ?: return
                val count = (map["commentCount"] as? Int) ?: return
                momentAdapter?.updateCommentCount(momentId, count)
            }

            "EVENT_MOMENT_NOT_EXIST" -> {
                momentAdapter?.removeByMomentId(event.payload as Int)
            }

            "EVENT_DISMISS_MOMENT_DIALOG" -> {
                // Does the same cleanup as onSupportInvisible.
                momentAdapter?.dismissDialog()
                momentAdapter?.releaseResources()
            }

            "EVENT_MOMENT_REPORT" -> {
                val id = (event.payload as? Int) ?: return
                momentAdapter?.removeByMomentId(id)
            }

            "EVENT_PAID_MOMENT_UNLOCKED" -> {
                // A payload that is not a MomentEntity is ignored.
                momentAdapter?.updateMoment((event.payload as? MomentEntity) ?: return)
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        momentAdapter?.dismissDialog()
        momentAdapter?.releaseResources()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        (viewModel2 as PersonDetailViewModel).run {
            // Observed with the view lifecycle, while the two list streams below use the fragment
            // itself as owner and stay attached until the fragment is destroyed.
            personDetailLiveData.observe(viewLifecycleOwner, Observer {
                MomentsListObserver(this@AnchorDetailsMomentsFragment, 0).onChanged(it)
            })

            momentListLiveData.observe(this@AnchorDetailsMomentsFragment, Observer {

                if (!NetProperty.isSh()) {
                    return@Observer
                }
                (requireBinding() as FragmentAnchorDetailsMomentsBinding).refreshLayout.finishLoadMore(true)
                if (it.success) {
                    loadedCount += (it.data as List<MomentEntity?>?)?.size ?: 0
                    // 实时过滤已举报过的动态
                    val filteredData = mutableListOf<MomentEntity>()
                    // Reported ids are read from a per-account preferences file, and each stored
                    // string is parsed with toInt.
                    val reportedMomentIds = SPUtils.getInstance(UserSession.accountId().toString() + "USER_REPORT").getStringSet("MomentReportSet").map { it.toInt() }

                    (it.data as List<MomentEntity>?)?.forEach { moment ->
                        if (moment.momentId !in reportedMomentIds) {
                            filteredData.add(moment)
                        }
                    }

                    momentAdapter?.appendMoments(filteredData, null)
                    // The no-more-data check uses the raw page size, before filtering. A page of
                    // 30 keeps load-more open; a page of 29 ends it.
                    if (((it.data as List<MomentEntity?>?)?.size ?: 0) < 30) {
                        (requireBinding() as FragmentAnchorDetailsMomentsBinding).refreshLayout.setNoMoreData(true)
                    }
                }
                // Runs on failure too, so the empty label reflects whatever the adapter already
                // holds.
                refreshEmptyState()

            })
            momentPageLiveData.observe(this@AnchorDetailsMomentsFragment, Observer {
                // This stream is used only when isSh() is false, the opposite of the stream above.
                if (NetProperty.isSh()) {
                    return@Observer
                }
                val entity = it.data as MomentPageEntity?

                val runnable = MomentsRefreshAction(this@AnchorDetailsMomentsFragment, it)

                val data = entity?.getFilterMoments()
                if (data != null) {
                    // An init page replaces the whole list; any later page is appended. In both
                    // cases the runnable is passed along, and when there is no data it runs
                    // directly.
                    if (entity!!.isInit) {
                        momentAdapter?.replaceMoments(data, runnable)
                    } else {
                        momentAdapter?.appendMoments(data, runnable)
                    }
                } else {
                    runnable.invoke()
                }

                // When noMoreData is true, load-more and auto load-more are both switched off.
                // Otherwise both stay on.
                entity?.run {
                    (requireBinding() as FragmentAnchorDetailsMomentsBinding).refreshLayout.setNoMoreData(this.noMoreData)
                    (requireBinding() as FragmentAnchorDetailsMomentsBinding).refreshLayout.setEnableLoadMore(!this.noMoreData)
                    (requireBinding() as FragmentAnchorDetailsMomentsBinding).refreshLayout.setEnableAutoLoadMore(
                        !this.noMoreData)

                    // pageCount is added per page; an init page restarts loadedCount from its own
                    // count.
                    loadedCount = if (this.isInit) this.pageCount else loadedCount + this.pageCount
                }
                refreshEmptyState()
                (requireBinding() as FragmentAnchorDetailsMomentsBinding).rvMomentList.post(
                    Runnable {
                    })


            })



        }
    }
    fun refreshEmptyState() {
        // Checks the view first because an event or LiveData update can arrive when there is no
        // view, and requireBinding would then be unusable.
        if (view == null) {
            return
        }
        // With a null adapter the comparison is false, so the empty label is hidden.
        val isNullOrEmpty = momentAdapter?.getMoments()?.isEmpty() == true
        (requireBinding() as FragmentAnchorDetailsMomentsBinding).tvEmpty.visibility =
            if (isNullOrEmpty) View.VISIBLE else View.GONE
    }


    /**
     * Scoped to the parent fragment under the provider's default key, so it shares the parent's
     * PersonDetailViewModel (the host's profile in personDetailLiveData).
     */
    override fun createViewModel(): BaseViewModel {
        // requireParentFragment throws if this fragment is not nested in another fragment.
        val parentFragment = requireParentFragment()
        return ViewModelProvider(
            parentFragment.viewModelStore,
            parentFragment.defaultViewModelProviderFactory,
            parentFragment.defaultViewModelCreationExtras
        )[PersonDetailViewModel::class.java]
    }



    /** The anchor whose moments are listed: the parent AnchorDetailsFragment's account. */
    val anchorId: Int
        get() = (parentFragment as? AnchorDetailsFragment)?.accountId ?: 0

    /** How many moments were loaded so far: the next page's start (currentCount). */
    val pageSize: Int
        get() = loadedCount
}
