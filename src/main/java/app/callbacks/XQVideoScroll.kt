package app.callbacks

import android.view.View
import com.cytalix.uilib.databinding.FragmentXqBinding
import com.cytalix.uilib.frag.XQFragment

/**
 * Stand-in for the video renderer that XQFragment's header plays in: it keeps the vertical scroll
 * state that ScrollSyncListener hands it, per video.
 */
class VideoScrollEngine {
    val scrollStates = HashMap<Int, IntArray>()
    val offsets = HashMap<Int, Float>()

    fun setVideoScrollStateVert(offset: Float, key: Int, height: Int, minY: Int, maxY: Int) {
        offsets[key] = offset
        scrollStates[key] = intArrayOf(height, minY, maxY)
    }
}

private val engines = java.util.WeakHashMap<XQFragment, VideoScrollEngine>()

val XQFragment.videoEngine: VideoScrollEngine get() = engines.getOrPut(this) { VideoScrollEngine() }

/** The page of the header's video pager that is showing. */
val XQFragment.currentVideoKey: Int get() = (binding as FragmentXqBinding).vp2Pic.currentItem

/** Slides the header up by the scrolled step, at most half its height. */
fun View.toHalfScreen(delta: Int, ratio: Float) {
    translationY = (translationY - delta / ratio).coerceIn(-height / 2f, 0f)
}
