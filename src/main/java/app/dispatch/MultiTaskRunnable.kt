/*
 * Runs one of several jobs chosen by kind, with first and second as that job's arguments, so a
 * single Runnable type can be posted for different work. Kind 1 logs an app event named by first
 * with the Bundle in second. Every kind other than 0 and 1 treats first as a VAPImageView and
 * second as a media path, and switches the view between video playback, a static image or nothing.
 * The arguments are cast without checks, so a pair that does not match the kind throws
 * ClassCastException when run.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.view.View
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import app.ui.loadImageWithOptions
import com.cytalix.uselib.view.VAPImageView

class MultiTaskRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Library case (androidx FragmentStrictMode handling a policy violation): no
                // public API does it, and the library runs its own copy.
            }
            1 -> {
                val event = first as String
                val params = second as Bundle
                // Facebook app event, through the SDK's public logger; a failure to log is dropped.
                try {
                    val context: Context = FacebookSdk.getApplicationContext()
                    AppEventsLogger.newLogger(context).logEvent(event, params)
                } catch (t: Throwable) {
                }
            }
            else -> {
                val view = first as VAPImageView
                val src = second as String?
                val staticVideo = view.animView
                // pendingPath holds the last source applied, so posting the same .mp4 twice calls
                // play again only if the player has stopped, and a repeated image path is not
                // reloaded.
                if (view.pendingPath == src) {
                    // Same source again: restart the video only if it is no longer playing
                    if (src != null && src.endsWith(".mp4")) {
                        if (!staticVideo.player.isRunning()) {
                            view.play(src)
                        }
                    }
                } else {
                    // Recorded before loading, so the next run with the same src takes the
                    // restart-only branch above.
                    view.pendingPath = src
                    val staticImg = view.staticView
                    if (!src.isNullOrEmpty()) {
                        // The suffix check is case-sensitive: a path ending in .MP4 goes to the
                        // image loader instead.
                        if (src.endsWith(".mp4")) {
                            view.play(src)
                        } else {
                            // The video view is hidden first so that only the image view shows.
                            staticVideo.setVisibility(View.INVISIBLE)
                            staticImg.setVisibility(View.VISIBLE)
                            staticImg.loadImageWithOptions(src, null, null, null, useCache = false, size = 1)
                        }
                    } else {
                        staticVideo.setVisibility(View.INVISIBLE)
                        staticImg.setVisibility(View.INVISIBLE)
                        // No source: ask a running player to stop
                        if (staticVideo.player.isRunning()) {
                            val player = staticVideo.player
                            val decodeTask = player.decodeTask
                            if (decodeTask != null) {
                                decodeTask.stopRequested = true
                            }
                            val renderTask = player.renderTask
                            if (renderTask != null) {
                                renderTask.stopRequested = true
                            }
                        }
                    }
                }
            }
        }
    }
}
