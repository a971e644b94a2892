package com.quadaria.lime_lib.frag

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.lime.PkManager
import app.live.LiMeVideoViewModel
import app.live.ui.BossMeLayoutListener
import app.live.ui.VideoDataObserver
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.video.LiMeVideoData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoBinding
import com.quadaria.lime_lib.dialog.LiMeVideoPkContributionDialog

/**
 * Room screen of a one-to-many video room (the layer under LiMeVideoOpFragment's controls). It
 * holds the PK boss row, whose place on screen sizes the PK panels, plays the room's gift effects
 * and shows the PK contribution lists the op layer asks for.
 */
class LiMeVideoFragment : TopVMFragment<LiMeVideoViewModel, FragmentLiMeVideoBinding>() {

    override fun createViewModel(): LiMeVideoViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[LiMeVideoViewModel::class.java]
    }

    /** The room container screen; set by LiMeFragment when it creates this screen. */
    var liMeFragment: LiMeFragment? = null

    /** The room shown: the "LiMeVideoData" argument, then each update from updateRoom. */
    var videoData: LiMeVideoData? = null

    /** Cleared when a PK fan list is requested by a click (the list then comes from that request). */
    var autoRefreshData = true

    /** The same flag under the name the PK rank click uses. */
    var refreshRequested: Boolean
        get() = autoRefreshData
        set(value) {
            autoRefreshData = value
        }

    /** A task-complete SVGA is playing on the container's overlay (cleared when it finishes). */
    var isTaskSvgaPlaying = false

    override fun initView() {
        super.initView()
        if (videoData == null) {
            videoData = arguments?.getSerializable("LiMeVideoData") as LiMeVideoData?
        }
        // Once the boss row is laid out, its distances from the screen bottom size the PK panels.
        binding.rcBossMe.viewTreeObserver.addOnGlobalLayoutListener(BossMeLayoutListener(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The home team's top fans, and the away team's.
        mViewModel.topFansLiveData.observe(viewLifecycleOwner, VideoDataObserver(this))
        mViewModel.fansLiveData.observe(viewLifecycleOwner) { result ->
            val list = result.data
            if (result.success && list != null) {
                showPkContribution(list, isHas = false)
            }
        }
    }

    /** New data for the room shown (update: pushed while in the room rather than on entering). */
    fun updateRoom(data: LiMeVideoData, update: Boolean) {
        videoData = data
    }

    /** The room shrinks to picture-in-picture: gift effects are hidden. */
    fun onMinimize() {
        if (isViewReady()) {
            binding.pagGift.visibility = View.GONE
        }
    }

    /** The room comes back from picture-in-picture: gift effects show again. */
    fun onResumeMinimize() {
        if (isViewReady()) {
            binding.pagGift.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a PK team's contribution list in the bottom sheet under the boss row; isHas: the home
     * team's (else the away team's).
     */
    fun showPkContribution(list: List<*>, isHas: Boolean) {
        val context = context ?: return
        val fans = list.filterIsInstance<LiMeVideoPkTopFan>()
        LiMeVideoPkContributionDialog(context, isHas, PkManager.pkRound).also {
            it.show()
            it.showFans(fans)
        }
    }
}
