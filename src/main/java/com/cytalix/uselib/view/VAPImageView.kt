/*
 * Plays an animation in a full-size animation view stacked under a full-size static ImageView,
 * both hidden until play is called, and acts as the animation listener for it. play shows the
 * animation view and cancels any earlier load job. If the player is still running, play sets stop
 * requests on its decode and render tasks and defers, and onVideoDestroy then calls play again
 * with pendingPath. Otherwise the load runs as a job on the IO dispatcher in the lifecycle scope
 * of the view tree's owner.
 */
package com.cytalix.uselib.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dispatch.MultiTaskRunnable
import app.util.DebugLog
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import viewhelpers.GyNegativeClickListener

class VAPImageView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, def: Int = 0
) : FrameLayout(context, attr, def), IAnimListener {
    val animView: ZakiAnimView
    val staticView: ImageView
    override fun onVideoStart() {}
    override fun onVideoComplete() {}
    init {
        animView = ZakiAnimView(context, null)
        staticView = ImageView(context)
        animView.setScaleType(ScaleType.CENTER_CROP)
        animView.setAnimListener(this)
        // A loop count of Int.MAX_VALUE keeps the animation repeating for practical purposes.
        animView.setLoop(Int.MAX_VALUE)
        animView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(animView)
        staticView.scaleType = ImageView.ScaleType.CENTER_CROP
        staticView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(staticView)
        animView.visibility = View.INVISIBLE
        staticView.visibility = View.INVISIBLE

    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
    var pendingPlay = false
    var pendingPath: String? = null
    /**
     * Debug builds only log the failure; other builds send it to ErrorReporter with the message,
     * error type and pendingPath.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        val context = this.context
        if (DebugLog.isDebug(context)) {
            Log.e("VAPImageView", "VAP Play Error:" + errorType + "," + errorMsg)
        } else {
            ErrorReporter.report(IllegalArgumentException(
                "VAP Frame Error," + errorMsg + "," + errorType + "," + pendingPath))
        }
    }
    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        return true
    }
    override fun onVideoDestroy() {
        // The flag is cleared before calling play, so a replay that finds the player idle starts a
        // load instead of deferring again.
        if (pendingPlay) {
            pendingPlay = false
            pendingPath?.let {
                play(it)
            }
        }
    }
    fun playLater(path: String?) {
        // Posting queues the work on the UI thread's message queue, so this can be called before
        // layout or from another thread.
        post(MultiTaskRunnable(2, this, path))
    }
    var loadJob: Job? = null
    fun play(path: String?) {
        animView.visibility = View.VISIBLE
        staticView.visibility = View.INVISIBLE
        // Cancelling first means a later play call wins over a load still in flight.
        loadJob?.cancel()
        if (animView.player.isRunning()) {
            pendingPlay = true
            animView.player.apply { // todo 这里应该有暂停的方法..
                decodeTask?.stopRequested = true
                renderTask?.stopRequested = true
            }
            return
        }
        loadJob = null
        // 沿视图树向上取第一个匹配的宿主，在其作用域中启动加载
        // If no owner is found, loadJob stays null and nothing loads, though animView has already
        // been made visible.
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) loadJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = GyNegativeClickListener(path, this))
    }
}
