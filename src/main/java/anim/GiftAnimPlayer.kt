package anim

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.ByteArrayInputStream
import java.net.URL
import java.util.LinkedList
import kotlin.concurrent.thread

/**
 * Plays the room's full-screen gift animations (SVGA files by URL) one after another on the
 * attached SVGAImageView. Nothing is drawn while the room is minimized or hidden (update() applies
 * isMinimized and isVisible); the queue waits meanwhile.
 */
class GiftAnimPlayer {

    private var view: SVGAImageView? = null
    private val queue = LinkedList<String>()
    private var playing = false

    /** The room is shown as the small window. */
    var isMinimized = false

    /** The room screen is the visible screen. */
    var isVisible = true

    private val canShow: Boolean
        get() = !isMinimized && isVisible

    fun attach(view: SVGAImageView) {
        this.view = view
        view.loops = 1
        view.clearsAfterStop = true
        view.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                playing = false
                playNext()
            }
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
        update()
    }

    /** Queues the animation at url. */
    fun play(url: String?) {
        if (url.isNullOrEmpty()) return
        queue.add(url)
        playNext()
    }

    /** Shows or hides the animation view by isMinimized and isVisible, and resumes the queue when shown. */
    fun update() {
        val v = view ?: return
        if (canShow) {
            v.visibility = View.VISIBLE
            playNext()
        } else {
            v.visibility = View.GONE
            if (playing) {
                v.stopAnimation(true)
                playing = false
            }
        }
    }

    private fun playNext() {
        val v = view ?: return
        if (playing || !canShow) return
        val url = queue.poll() ?: return
        playing = true
        thread {
            try {
                ByteArrayInputStream(URL(url).openStream().use { it.readBytes() }).let { stream ->
                    SVGAParser.shareParser().decodeFromInputStream(stream, url, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            v.post {
                                if (view === v && canShow) {
                                    v.setVideoItem(videoItem)
                                    v.startAnimation()
                                } else {
                                    playing = false
                                }
                            }
                        }

                        override fun onError() {
                            v.post {
                                playing = false
                                playNext()
                            }
                        }
                    })
                }
            } catch (e: Exception) {
                v.post {
                    playing = false
                    playNext()
                }
            }
        }
    }

    /** Stops the animation playing now and drops the waiting ones; the view stays attached. */
    fun stop() {
        queue.clear()
        view?.stopAnimation(true)
        playing = false
    }

    /** Stops the animation, drops the queue and lets go of the view. */
    fun release() {
        queue.clear()
        view?.let {
            it.stopAnimation(true)
            it.callback = null
        }
        view = null
        playing = false
    }
}
