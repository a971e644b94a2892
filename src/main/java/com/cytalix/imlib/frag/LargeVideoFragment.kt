package com.cytalix.imlib.frag

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import base.BaseBindingFragment
import com.cytalix.imlib.bianjava.LargeViewerEntity
import com.cytalix.imlib.databinding.FragmentLargeVideoBinding
import event.bus.EventBusHelper
import event.bus.EventMessage
import app.ui.loadImageWithOptions
import od.a_2

/**
 * Without arguments or a "data" entry nothing is attached to the player and the page stays blank.
 */
class LargeVideoFragment : BaseBindingFragment<FragmentLargeVideoBinding>() {

    override fun initViews() {
        val data = arguments?.let {
            val entity = BundleCompat.getParcelable(it, "data", LargeViewerEntity.LargeVideo::class.java)
            val position = it.getInt("position")
            entity
        }

        if (data != null) {
            // Fills the player area and keeps the whole thumbnail visible; it is handed to the
            // player setup below.
            val thumbView = ImageView(context).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            thumbView.loadImageWithOptions(data.thumbPath, size = data.thumbReduce)
            val builder = a_2()
            builder.g = false
            builder.l = data.videoPath
            builder.i = true
            builder.k = data.videoPath
            builder.d = false
            builder.a = 0
            builder.e = true
            builder.j = true
            builder.n = thumbView
            builder.b = 0
            builder.f = true
            builder.m = LargeVideoEventListener()
            builder.a(requireBinding().videoPlayer)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        stopPlayer()
    }

    override fun onPause() {
        super.onPause()
        stopPlayer()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        stopPlayer()
    }

    /**
     * Called on pause, on becoming invisible and on view destruction, so it can run several times
     * per page; each run posts the quit event again.
     */
    fun stopPlayer() {
        requireBinding().videoPlayer.w()
        // 退出播放页面
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_QUIT"))
    }

}
