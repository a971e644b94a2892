/*
 * Shows a vertically paged list of video items taken from the "data" argument, opening at the
 * "pos" index, and lays a guide overlay over it. The guide's progress is kept in SPUtils storage.
 * initView fills the adapter, jumps to the start item after the first layout pass, and picks which
 * guide step to show from which keys already exist. A back press while the guide is visible calls
 * updateGuide instead of leaving. Otherwise it posts the item on screen through EventBusHelper,
 * tagged with the "type" argument. The more button opens a one-entry report dialog whose selection
 * shows a success toast.
 */
package com.cytalix.uilib.frag

import app.adapter.VideoShowPagerAdapter
import app.analytics.EventTracker2
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.base.model.BaseViewModel
import app.dialog.ActionListener
import com.blankj.utilcode.util.SPUtils
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.FragmentVideoListBinding
import com.cytalix.uselib.bianjava.PP_VideoShowData
import com.cytalix.uselib.dialog.CZDialog
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.listeners.FragmentActionClickListener
import logging.Logger
import app.ui.setGone
import app.ui.setVisible
import app.download.ToastUtil
import app.viewmodel3.PlaceholderViewModel

class VideoListFragment : TopVMFragment<BaseViewModel, FragmentVideoListBinding>(), ActionListener {

    /**
     * Only the presence of these keys is checked, never their stored value, so once a key is
     * written its step is not shown again.
     */
    private val guideStep1Key = "guideStep1"
    private val guideStep2Key = "guideStep2"
    /**
     * Set in initView; onBackPressedSupport reads its videoShows by the pager's current index.
     */
    var adapter: VideoShowPagerAdapter? = null

    override fun getClickViews(): List<View> {
            val currentBinding = binding as FragmentVideoListBinding
            return arrayListOf(currentBinding.ivBack, currentBinding.ivMore)
        }

    override fun initView() {
        val currentBinding = binding as FragmentVideoListBinding
        // The cast is unchecked, and a missing "data" argument makes it throw because null cannot
        // become a non-null list.
        val videoShows = arguments?.getSerializable("data") as MutableList<PP_VideoShowData>
        Logger.log(videoShows.toString())
        // Falls back to 0 both when "pos" is absent and when there are no arguments.
        val pos = arguments?.getInt("pos", 0) ?: 0

        // The adapter is attached to vp2 with an empty list first, then filled and notified below.
        adapter = VideoShowPagerAdapter(this).apply {
            this.videoShows = arrayListOf()
        }
        currentBinding.vp2.adapter = adapter
        currentBinding.vp2.orientation = ViewPager2.ORIENTATION_VERTICAL

        adapter?.apply {
            this.videoShows.clear()
            this.videoShows.addAll(videoShows)
            notifyDataSetChanged()
        }

        // Keeps up to five pages on each side of the current one built and attached.
        currentBinding.vp2.offscreenPageLimit = 5

        // 添加监听器，等待布局完成后设置当前项
        currentBinding.vp2.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听器避免重复调用
                currentBinding.vp2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 设置当前项，参数pos是要显示的项索引，smoothScroll=false表示不平滑滚动
                (binding as FragmentVideoListBinding).vp2.setCurrentItem(pos, false)
            }
        })
        // First visit: step 1 key absent, so it is written and step 1 is shown. Second visit: step
        // 2 key absent, so it is written and step 2 is shown. Later visits hide the overlay. Keys
        // are written as soon as a step is shown, before the user dismisses it.
        val sp1 = SPUtils.getInstance("")
        if (!sp1.contains(guideStep1Key)) {
            sp1.put(guideStep1Key, true)
            currentBinding.clGuide.setVisible()
            currentBinding.ivStep1.setVisible()
            currentBinding.ivStep2.setGone()
        } else {
            val sp2 = SPUtils.getInstance("")
            if (!sp2.contains(guideStep2Key)) {
                sp2.put(guideStep2Key, true)
                currentBinding.clGuide.setVisible()
                currentBinding.ivStep1.setGone()
                currentBinding.ivStep2.setVisible()
            } else {
                currentBinding.clGuide.setGone()
            }
        }
        currentBinding.clGuide.setOnClickListener(FragmentActionClickListener(this, 2))
        EventTracker2.trackEvent("enter_videoshow_page", null)
    }

    /**
     * The code is ignored, so every pick gives the same toast.
     */
    override fun onPickerSelected(code: Int) {
        ToastUtil.show(getString(R.string.uilib_report_success))

    }

    override fun onViewClick(view: View?) {
        val currentBinding = binding as FragmentVideoListBinding
        when (view) {
            currentBinding.ivBack -> {
                _mActivity.onBackPressed()
            }

            currentBinding.ivMore -> {
                CZDialog(
                    _mActivity, arrayListOf(
                        getString(R.string.cz_ReportViolation)
                    ), this
                ).show()
            }
        }
    }

    /**
     * Returning true consumes the back press, so a visible guide is advanced instead of the page
     * closing.
     */
    override fun onBackPressedSupport(): Boolean {
        val currentBinding = binding as FragmentVideoListBinding
        if (currentBinding.clGuide.visibility == View.VISIBLE) {
            updateGuide()
            return true
        }

        val position = currentBinding.vp2.currentItem
        // If adapter is null, videoShow is null and no event is posted.
        val videoShow = adapter?.videoShows?.get(position)
        videoShow?.let {
            // A missing "type" gives null, which Kotlin string concatenation turns into
            // "EVENT_SPX_WTACH_POSnull".
            val eventType = arguments?.getString("type") // 接收事件类型
            val message = EventMessage(
                "EVENT_SPX_WTACH_POS" + eventType, videoShow
            )
            EventBusHelper.post(message)
        }
        return super.onBackPressedSupport()
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(PlaceholderViewModel::class.java)
    }

    /**
     * If step 2 has not been recorded, it records it and swaps the overlay to step 2. Otherwise it
     * hides the overlay, so at most two calls end the guide.
     */
    fun updateGuide() {
        val currentBinding = binding as FragmentVideoListBinding
        val sp = SPUtils.getInstance()
        if (!sp.contains(guideStep2Key)) {
            sp.put(guideStep2Key, true)
            currentBinding.clGuide.setVisible()
            currentBinding.ivStep1.setGone()
            currentBinding.ivStep2.setVisible()
        } else {
            currentBinding.clGuide.setGone()
        }
    }
}
