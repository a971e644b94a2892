/*
 * Plays SVGA files one at a time from a FIFO queue of URLs in one attached SVGAImageView. play
 * enqueues a URL and starts a download if it isn't cached. checkAndPlay polls when idle, and
 * readyToPlay checks the cache on IO and decodes on Main. ParseCallback then shows the animation,
 * and FinishCallback hides it and polls again. The shared playing flag keeps one item in flight,
 * and attach must come before anything plays.
 */
package svga

import android.util.Log
import android.view.View
import com.cytalix.toplib.top.TopApplication
import com.opensource.svgaplayer.SVGAImageView
import app.download.FileDownloadManager
import java.io.File
import java.io.FileInputStream
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * SVGA 特效队列播放器
 *
 */
class SVGAEffectPlayer {
    private val scope by lazy { MainScope() }
    private var svgaView: SVGAImageView? = null
    private var currentUrl: String? = null

    //队列
    private val urlQueue = LinkedList<String>()

    //状态
    private var playing: Boolean = false
    /**
     * When false, play drops new URLs and a finished decode is not shown.
     */
    var enabled = true
    /**
     * URL of the previous readyToPlay attempt, used to throttle retries of a file still
     * downloading.
     */
    private var lastUrl: String? = null
    private var released = false

    private var job: Job? = null

    private val finishCallback = FinishCallback()
    private val parseCallback = ParseCallback()
    var listener: PlayListener? = null

    fun play(url: String) {
        if (url.isBlank()) {
            return
        }
        if (!enabled || released) return
        urlQueue.offer(url)
        val cacheDir = FileDownloadManager.cacheDir.absolutePath
        // readyToPlay derives the cache name the same way, so both checks look at the same file.
        val cachePath = FileDownloadManager.Task(url, cacheDir, true).fileName()
        val file = File(cacheDir, cachePath)
        //本地没有缓存时先开始下载
        if (!file.exists()) {
            FileDownloadManager.downloadWithUrlPath(url, true)
        }
        checkAndPlay()
    }

    fun checkAndPlay() {
        // Without a view the URL stays queued; attach does not start it, but a later play or
        // checkAndPlay call does.
        if (null == svgaView) return
        if (playing) return
        // Set before polling, so a call made while an item is loading or showing returns at once.
        playing = true
        val url = urlQueue.poll()
        if (null != url) {
            //在 IO 线程检查缓存并准备播放
            svgaView?.let {
                job = scope.launch(Dispatchers.IO) {
                    readyToPlay(url)
                }
            } ?: run { playing = false }
        } else {
            svgaView?.visibility = View.GONE
            playing = false
        }
    }

    fun clear() {
        urlQueue.clear()
        svgaView?.stopAnimation(svgaView!!.clearsAfterStop)
        svgaView?.clear()
        // Invoking the view's callback runs FinishCallback.onFinished; with the queue just
        // emptied, that hides the view and clears playing.
        svgaView?.callback?.onFinished()
    }

    private suspend fun readyToPlay(url: String) {
        try {
            val isTheSame = lastUrl == url
            lastUrl = url

            val cacheDir = FileDownloadManager.cacheDir.absolutePath
            val finalUrl = FileDownloadManager.Task(url, cacheDir, true).fileName()
            val file = File(cacheDir, finalUrl)

            if (file.exists()) {
                withContext(Dispatchers.Main) {
                    val downloadDir = FileDownloadManager.cacheDir
                    val asyncFile = File(
                        downloadDir.absolutePath,
                        FileDownloadManager.Task(url, downloadDir.absolutePath, true).fileName()
                    )
                    // A coroutine cancelled by release skips the decode here.
                    val isJobActive = coroutineContext[Job]?.isActive ?: true
                    if (isJobActive && asyncFile.exists()) {
                        currentUrl = url
                        val key = FileDownloadManager.Task(url, downloadDir.absolutePath, true).fileName()
                        val cacheFile = File(
                            downloadDir.absolutePath,
                            FileDownloadManager.Task(url, downloadDir.absolutePath, true).fileName()
                        )
                        Log.d(TAG, "realPlay: $key")
                        val fis = FileInputStream(cacheFile)
                        SVGAParser.shareParser().decodeFromInputStream(
                            fis,
                            key,
                            parseCallback,
                            true,
                            null
                        )
                    } else {
                        playing = false
                        // If the file is gone or the job was cancelled, this item is dropped and
                        // the next URL is tried.
                        checkAndPlay()
                    }
                }
            } else {
                // For example, with one URL still downloading, the first attempt re-queues at
                // once, and each later attempt sees isTheSame and waits 1.5 s, so the file is
                // re-checked about every 1.5 s.
                if (isTheSame) delay(1500)
                //downloading
                withContext(Dispatchers.Main) {
                    playing = false
                    FileDownloadManager.downloadWithUrlPath(url, true)
                    // play appends to the queue's tail, so ready URLs play before this one is
                    // retried.
                    play(url)
                }
            }
        } catch (e: Exception) {
            // Clears playing so a later play call can start the queue again.
            playing = false
            Log.e(TAG, "readyToPlay: error", e)
        }
    }

    private inner class FinishCallback : SVGACallback {
        override fun onPause() {}

        override fun onRepeat() {}

        override fun onStep(frame: Int, percentage: Double) {}

        /**
         * Runs after the single loop, on a parse error and from clear; each path advances the
         * queue.
         */
        override fun onFinished() {
            Log.d(TAG, "onFinished: $currentUrl")
            svgaView?.visibility = View.GONE
            listener?.onEnd()
            playing = false
            checkAndPlay()
        }
    }

    private inner class ParseCallback : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            if (enabled) {
                val drawable = SVGADrawable(videoItem)
                svgaView?.visibility = View.VISIBLE
                svgaView?.setImageDrawable(drawable)
                svgaView?.startAnimation()
                listener?.onStart()
            } else {
                playing = false
            }
        }

        override fun onError() {
            // Handle parsing error
            Log.d(TAG, "onError: mSVGAParseCompletion")
            // A file that fails to decode counts as finished, so the queue moves on.
            finishCallback.onFinished()
        }

    }

    fun attach(view: SVGAImageView) {
        SVGAParser.shareParser().init(TopApplication.instance.applicationContext)
        if (svgaView != null && svgaView != view) {
            // Switching views releases the old one first, which also clears listener, so listener
            // should be set after attach.
            release()
        }
        svgaView = view
        svgaView?.apply {
            // With one loop, onFinished fires after a single pass; the view stays hidden until
            // ParseCallback shows it.
            loops = 1
            callback = finishCallback
            this.setClearsAfterDetached(true)
            visibility = View.GONE
        }
    }

    /** Pauses the effect on screen; the queue is kept. */
    fun pause() {
        svgaView?.pauseAnimation()
    }

    fun release() {
        // Cancelling first stops a pending readyToPlay before clear runs the finish path on the
        // still-attached view.
        job?.cancel(null)
        clear()
        svgaView = null
        playing = false
        currentUrl = null
        lastUrl = null
        listener = null
    }

    interface PlayListener {
        fun onStart()
        fun onEnd()
    }

    companion object {
        private const val TAG = "SVGAEffectPlayer"
    }

    /** A tap on the effect view: stops the effect and drops the queued ones. */
    fun handleClick() = clear()
}
