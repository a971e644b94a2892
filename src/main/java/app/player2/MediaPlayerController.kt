/*
 * Bridges player callbacks to optional listener fields and a MuxCallback. Most interface methods
 * are empty; the rest forward timeline, metadata, the integer passed to d, and completion to the
 * matching listener, while errors and some states call muxCallback.onReset. W records each state,
 * posts q once to the main looper the first time the state is READY, PLAYING or PAUSED, and
 * finishes a pending release when a state with ordinal 0 arrives. Listener fields are public vars
 * set from outside, and an event is dropped when its listener is null.
 */
package app.player2

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Metadata
import androidx.media3.common.Timeline
import androidx.media3.common.h_2
import androidx.media3.common.j_2
import androidx.media3.common.m_2
import androidx.media3.common.n_2
import androidx.media3.common.w_2
import androidx.media3.common.x_2
import com.devbrackets.android.exomedia.ui.widget.VideoView
import java.io.IOException
import java.lang.ref.WeakReference

class MediaPlayerController(muxNotifier: VideoView.b_2) : r5.b_2, b6.a_2.a_3, e6.a_2, r5.c_2,
    h1.b_2 {
    /**
     * This assignment compiles only if VideoView.b_2 is a subtype of MuxCallback; every error and
     * reset path goes through this one instance.
     */
    val muxCallback: MuxCallback = muxNotifier
    val analyticsDelegate = p5.a_2().apply { a = null }
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Held weakly so the controller does not keep the player alive; if the player has been
     * collected, a pending release finds nothing to act on.
     */
    var mediaPlayerRef = WeakReference<a6.b_2?>(null)
    var state: x5.a_2 = x5.a_2.IDLE
    var pendingRelease = false
    /**
     * Nothing here resets it, so q is posted at most once per controller.
     */
    var started = false
    var stateListener: x5.b_2? = null
    var dispatchListener: e6.a_2? = null
    var loadingStateListener: e6.d_2? = null
    var endListener: e6.e_2? = null
    var timelineListener: e6.f_2? = null
    var metadataListener: r5.c_2? = null

    abstract class MuxCallback {
        abstract fun onPlayerError(player: f6.b_2)

        abstract fun onReset()
        abstract fun onVideoSizeChanged(
            pixelWidthHeightRatio: Float,
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int
        )
    }

    override fun A(eventTime: h1.b_2.a_2) {
    }

    override fun B(timeline: Timeline) {
        timelineListener?.B(timeline)
    }

    override fun C(eventTime: h1.b_2.a_2) {
    }

    override fun D(eventTime: h1.b_2.a_2, index: Int) {
    }

    override fun E(eventTime: h1.b_2.a_2, mediaLoad: t1.o_2) {
    }

    override fun F(eventTime: h1.b_2.a_2, j: j_2, index: Int) {
    }

    override fun G(eventTime: h1.b_2.a_2, index: Int) {
    }

    override fun H(eventTime: h1.b_2.a_2, w: w_2) {
    }

    override fun I(o: androidx.media3.common.o_2, b: h1.b_2.b_3) {
    }

    override fun J(eventTime: h1.b_2.a_2, metadata: Metadata) {
    }

    override fun K(eventTime: h1.b_2.a_2, z: Boolean) {
    }

    override fun L(eventTime: h1.b_2.a_2, l: g1.l_2) {
    }

    override fun M(index: Int, l: Long, eventTime: h1.b_2.a_2) {
    }

    /**
     * N and q both end at endListener.q, so completion reaches it from either path.
     */
    override fun N(mediaPlayer: b6.a_2) {
        endListener?.q()
    }

    override fun O(eventTime: h1.b_2.a_2, i: Int) {
    }

    override fun P(eventTime: h1.b_2.a_2, i: Int, i1: Int, i2: Int, f1: Float) {
    }

    override fun Q(eventTime: h1.b_2.a_2, dataSpec: t1.l_2, mediaLoad: t1.o_2) {
    }

    override fun R(eventTime: h1.b_2.a_2, dataSpec: t1.l_2, mediaLoad: t1.o_2) {
    }

    /**
     * onReset runs both before and after onPlayerError, so the receiver sees the error between two
     * resets.
     */
    override fun S(player: f6.b_2, e1: Exception?) {
        muxCallback.onReset()
        muxCallback.onPlayerError(player)
        muxCallback.onReset()
    }

    override fun T(eventTime: h1.b_2.a_2, n: n_2) {
    }

    /**
     * Passes i as width and i1 as height with the pixel ratio fixed at 1 and no rotation, e.g.
     * (640, 360) becomes onVideoSizeChanged(1f, 640, 360, 0).
     */
    override fun U(mediaPlayer: b6.a_2, i: Int, i1: Int) {
        muxCallback.onVideoSizeChanged(1f, i, i1, 0)
    }

    override fun V(eventTime: h1.b_2.a_2, z: Boolean, i: Int) {
    }

    override fun W(state: x5.a_2) {
        // Stored before stateListener is notified, so the listener can read the new state from
        // this controller.
        this.state = state
        stateListener?.W(state)

        if (!started) {
            when (state) {
                x5.a_2.READY,
                x5.a_2.PLAYING,
                x5.a_2.PAUSED -> {
                    started = true
                    // Posted rather than called, so endListener runs on the main thread after W
                    // returns and is read at that time.
                    mainHandler.post { q() }
                }
                else -> {}
            }
        }

        when (state.ordinal) {
            0 -> {
                // The flag is cleared before the weak reference is read, so a collected player
                // still ends the pending release.
                if (pendingRelease) {
                    pendingRelease = false
                    mediaPlayerRef.get()?.run {
                        d()
                        mediaPlayerRef.clear()
                    }
                }
            }
            // Ordinals 7, 8 and 9 each reset the mux receiver; other states do nothing here.
            7 -> muxCallback.onReset()
            8, 9 -> muxCallback.onReset()
            else -> {}
        }
    }

    override fun X(eventTime: h1.b_2.a_2, s: String, l: Long) {
    }

    override fun Y(eventTime: h1.b_2.a_2, x: x_2) {
    }

    override fun a(eventTime: h1.b_2.a_2) {
    }

    override fun a0(eventTime: h1.b_2.a_2, h: h_2) {
    }

    override fun b(eventTime: h1.b_2.a_2, i: Int, i1: Int) {
    }

    override fun b0(eventTime: h1.b_2.a_2, l: g1.l_2) {
    }

    override fun c(metadata: Metadata) {
        metadataListener?.c(metadata)
    }

    override fun c0(eventTime: h1.b_2.a_2, z: Boolean) {
    }

    override fun d(i: Int) {
        dispatchListener?.d(i)
    }

    override fun d0(eventTime: h1.b_2.a_2, o: t1.o_2) {
    }

    override fun e(eventTime: h1.b_2.a_2) {
    }

    override fun e0(index: Int, l: Long, eventTime: h1.b_2.a_2) {
    }

    override fun f(index: Int) {
    }

    override fun f0(eventTime: h1.b_2.a_2, z: Boolean) {
    }

    override fun g(eventTime: h1.b_2.a_2) {
    }

    override fun g0(eventTime: h1.b_2.a_2, s: String, l: Long) {
    }

    override fun h(eventTime: h1.b_2.a_2, z: Boolean, i: Int) {
    }

    override fun h0(eventTime: h1.b_2.a_2, z: Boolean) {
    }

    override fun i(eventTime: h1.b_2.a_2, m: m_2) {
    }

    override fun i0(eventTime: h1.b_2.a_2, i: Int) {
    }

    override fun j(eventTime: h1.b_2.a_2, h: h_2) {
    }

    override fun k(mediaPlayer: b6.a_2, i: Int, i1: Int) {
        // Builds a c6.a_2 message from error code i and extra i1, and calls muxCallback.onReset
        // from its apply block.
        val message =
            c6.a_2("" + MediaPlayer::class.java.name + " has had the error " + i + " with extras " + i1)
                .apply { muxCallback.onReset() }
    }

    override fun l(eventTime: h1.b_2.a_2, dataSpec: t1.l_2, mediaLoad: t1.o_2, e1: IOException, z: Boolean) {
    }

    override fun m(eventTime: h1.b_2.a_2, f1: Float) {
    }

    override fun n(eventTime: h1.b_2.a_2, e1: Exception) {
    }

    override fun o(eventTime: h1.b_2.a_2, i: Int, l: Long, l1: Long) {
    }

    override fun p(eventTime: h1.b_2.a_2, i: Int) {
    }

    override fun q() {
        endListener?.q()
    }

    override fun s(eventTime: h1.b_2.a_2) {
    }

    override fun t(eventTime: h1.b_2.a_2, dataSpec: t1.l_2, mediaLoad: t1.o_2) {
    }

    override fun u(eventTime: h1.b_2.a_2, i: Int, l: Long, l1: Long) {
    }

    override fun v(mediaPlayer: b6.a_2, i: Int) {
        // Reuses the forwarding in d, so dispatchListener gets the value from this path too.
        d(i)
    }

    override fun w(eventTime: h1.b_2.a_2, o: Any, l: Long) {
    }

    override fun x(eventTime: h1.b_2.a_2, l: g1.l_2) {
    }

    override fun y(eventTime: h1.b_2.a_2, l: Long) {
    }

    override fun z(eventTime: h1.b_2.a_2, l: g1.l_2) {
    }
}
