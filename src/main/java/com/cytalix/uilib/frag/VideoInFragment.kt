/*
 * Shows a two-column grid of videos, fetched page by page from one of three list endpoints chosen
 * by a fragment argument. Pull-to-refresh and load-more both go through loadData, with page as the
 * offset and refreshing deciding whether a result replaces or extends the list. applyListResult
 * applies a result on the main thread and keeps page equal to the number of loaded items. EventBus
 * messages patch the like and follow state of matching items or scroll to one of them. Tapping an
 * item opens a full video list fragment with a copy of the items.
 */
package com.cytalix.uilib.frag

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.cytalix.uselib.net.PP_NetManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VideoListAdapter
import app.base.model.BaseViewModel
import app.base.model.RequestResult
import app.callbacks.HmdOrVideoOrLoginObserver
import app.download.ToastUtil
import app.live.MultiOpLambda
import app.live.MultiResultHandler
import app.live.ResultHandler
import app.live.RoomActionLambda
import app.ui.setGone
import app.ui.setVisible
import app.viewmodel3.CommentActionCallback
import app.viewmodel3.GiftWallDataVM
import app.viewmodel3.MultiCaseHandler2
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentVideoInBinding
import com.cytalix.uselib.bianjava.FollowChange
import com.cytalix.uselib.bianjava.PP_VideoShowData
import event.bus.EventMessage
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import app.display.AnchorActionListener
import org.greenrobot.eventbus.ThreadMode

class VideoInFragment : TopVMFragment<BaseViewModel, FragmentVideoInBinding>(), OnRefreshLoadMoreListener, AnchorActionListener {
  // Number of items loaded so far, sent as the request offset.
  var page = 0
  /**
   * Decides replace versus append in applyListResult; onRefresh sets it true and onLoadMore sets
   * it false.
   */
  var refreshing = false
  var adapter: VideoListAdapter? = null
  /**
   * Picks the endpoint in loadData and also suffixes the scroll event name, so each list type
   * listens for its own event.
   */
  var listType = "hotAnchorList"

  override fun onRefresh(refreshLayout: RefreshLayout) {
    // Offset 0 asks for the first page, and refreshing makes the result replace the current items.
    refreshing = true
    page = 0
    loadData()
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    // page is left at the loaded count, so the request continues after the last loaded item.
    refreshing = false
    loadData()
  }

  override fun initViews() {
    // Falls back to the hot list when there are no arguments or the key is absent.
    listType = arguments?.getString("typeString", "hotAnchorList") ?: "hotAnchorList"
    binding.rc.layoutManager = GridLayoutManager(activity, 2)
    adapter = VideoListAdapter(_mActivity, this)
    binding.rc.adapter = adapter
    binding.sml.setOnRefreshListener(this)
    // This listener covers both refresh and load-more for the same object.
    binding.sml.setOnRefreshLoadMoreListener(this)
  }

  override fun openVideoList(position: Int) {
    val data = adapter?.items
    startActRootFragment(VideoListFragment().apply {
                arguments = Bundle().apply {
                      // Copies the items into an ArrayList so they can be put in the bundle as
                      // Serializable; this is null when there is no adapter.
                      putSerializable("data", data?.let { ArrayList(it) })
                      putInt("pos", position)
                      putString("type", listType)
                    }
              })
  }

  override fun initData() {
    super.initData()
    // Starts the refresh, which calls onRefresh and so makes the first request.
    binding.sml.autoRefresh()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMessageEvent(event: EventMessage) {
    when {
      event.what == "EVENT_SPX_CHANGE" -> {
        // A payload of another type throws a ClassCastException here.
        val data = event.payload as PP_VideoShowData
        adapter?.let {
          for (i in it.items.indices) {
            val data1 = it.items[i]
            // Only the first item with this videoId is updated, then the loop stops.
            if (data1.videoId == data.videoId) {
              data1.isLiked = data.isLiked
              data1.likes = data.likes
              it.notifyItemChanged(i)
              break
            }
          }
        }
      }
      // For example, the hot list only reacts to "EVENT_SPX_WTACH_POS" + "hotAnchorList".
      event.what == "EVENT_SPX_WTACH_POS" + listType -> {
        Logger.log("eventwhat==" + listType)
        val data = event.payload as PP_VideoShowData
        adapter?.let {
          for (i in it.items.indices) {
            if (it.items[i].videoId == data.videoId) {
              (binding.rc.layoutManager as GridLayoutManager).scrollToPositionWithOffset(i, 0)
              break
            }
          }
        }
      }
      event.what == "EVENT_Follow_CHANGE" -> {
        // Scans the list off the main thread and notifies each match on Main. There is no break,
        // so every video from that anchor is updated.
        lifecycleScope.launch(Dispatchers.Default) {
          val followChange = event.payload as FollowChange
          val listAdapter = adapter ?: return@launch
          for (i in listAdapter.items.indices) {
            val item = listAdapter.items[i]
            if (item.anchorAccountId == followChange.accountId) {
              item.isFollowed = followChange.isFollowed
              withContext(Dispatchers.Main) {
                Logger.log("eventwhat==" + listType + "---" + item.name)
                listAdapter.notifyItemChanged(i)
              }
            }
          }
        }
      }
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()
    (mViewModel as GiftWallDataVM).videoListLiveData.observe(this, HmdOrVideoOrLoginObserver(this, 1))
  }

  override fun createViewModel(): BaseViewModel = ViewModelProvider(this).get(GiftWallDataVM::class.java)

  fun loadData() {
    // An unmatched listType sends no request, so the refresh indicator is never finished.
    when (listType) {
      "newAnchorList" -> {
        val vm = (mViewModel as GiftWallDataVM)
        vm.launchRequest({ PP_NetManager.getApi().hqNewVideoList(currentCount = page, languageCode = 0) }, MultiCaseHandler2(vm, 1), ResultHandler(vm, 2), true)
      }
      "followAnchorList" -> {
        val vm = (mViewModel as GiftWallDataVM)
        vm.launchRequest({ PP_NetManager.getApi().hqFollowVideoList(currentCount = page, languageCode = 0) }, CommentActionCallback(vm, 1), MultiResultHandler(vm, 2), true)
      }
      "hotAnchorList" -> {
        val vm = (mViewModel as GiftWallDataVM)
        vm.launchRequest({ PP_NetManager.getApi().hqPopularVideoList(currentCount = page, languageCode = 0) }, RoomActionLambda(vm, 2)::invoke, MultiOpLambda(vm, 1), true)
      }
    }
  }

  // Applies a video list result on the main thread.
  suspend fun VideoInFragment.loadList(result: RequestResult<List<PP_VideoShowData>?>) {
    withContext(Dispatchers.Main) {
      applyListResult(result)
    }
  }

  private fun VideoInFragment.applyListResult(result: RequestResult<List<PP_VideoShowData>?>) {
    // These run before the success check, so they also run on failure; a failed request leaves
    // the items unchanged and the offset at their count.
    binding.sml.finishRefresh(true)
    binding.sml.finishLoadMore(true)
    // For example, a failed load-more with 40 items sets page to 40, so a retry asks from offset
    // 40.
    if (!result.success) page = adapter?.items?.size ?: 0
    if (result.success) {
      val data = result.data
      if (refreshing) {
        adapter?.submitList(data)
        // Re-enables load-more, which an earlier empty page may have turned off.
        binding.sml.setEnableLoadMore(true)
        // After a refresh that returns 20 items, page is 20.
        page = data?.size ?: 0
      } else {
        // Appending 20 items after 20 makes page 40.
        page += data?.size ?: 0
        if ((data?.size ?: 0) > 0) {
          adapter?.let {
            val start = it.items.size
            it.items.addAll(data.orEmpty())
            it.notifyItemRangeInserted(start, it.items.size - start)
          }
        } else {
          // The no-more toast only shows when items are already listed; an empty page still
          // disables load-more.
          if (adapter?.items?.size ?: 0 > 0)
                ToastUtil.show(getString(R.string.uilib_f_no_more_data))
          binding.sml.setEnableLoadMore(false)
        }
      }
      adapter?.let {
        val blankspace = binding.blankspace
        // The blank view is only updated after a successful result.
        if (it.items.isEmpty()) {
          blankspace.setVisible()
        } else {
          blankspace.setGone()
        }
      }
    }
  }
}
