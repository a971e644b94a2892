/*
 * Passes two kinds of player events to sinks that callers assign: a new video size goes to
 * videoSizeSink and metadata goes to metadataSink. The remaining overrides have empty bodies or,
 * for the cue list, lead to one, so those events stop here.
 */
package app.player.sink

import androidx.media3.common.Metadata
import androidx.media3.common.j_2
import androidx.media3.common.k_2
import androidx.media3.common.m_2
import androidx.media3.common.n_2
import androidx.media3.common.o_2
import androidx.media3.common.s_2
import androidx.media3.common.w_2
import androidx.media3.common.x_2
import b1.b_2
import b1.c_2
import playback.MetadataListener
import playback.VideoSizeListener

class PlayerEventForwarder : o_2.b_2 {
    /**
     * Null until a caller assigns it; while it is null, size changes are dropped without error.
     */
    var videoSizeSink: VideoSizeListener? = null
    /**
     * Same rule as videoSizeSink: with no sink set, metadata is discarded.
     */
    var metadataSink: MetadataListener? = null

    override fun b(videoSize: x_2) {
        videoSizeSink?.onVideoSizeChanged(videoSize)
    }

    override fun c(metadata: Metadata) {
        metadataSink?.onMetadata(metadata)
    }

    // The plain cue list is wrapped into a cue group and handled like one.
    override fun p(cues: List<b_2>) { i(c_2(cues, 0L)) }
    /**
     * Empty, so cue groups, including those built from plain cue lists, are not passed anywhere.
     */
    override fun i(cueGroup: c_2) {}
    override fun A(reason: Int, oldPosition: o_2.c_2?, newPosition: o_2.c_2?) {}
    override fun R(params: k_2?) {}
    override fun I(state: Int) {}
    override fun C(playWhenReady: Boolean) {}
    override fun S(mode: Int) {}
    override fun z(mode: Int) {}
    override fun O(error: n_2?) {}
    override fun V(tracks: w_2?) {}
    override fun G(volume: Float) {}
    override fun d(loading: Boolean) {}
    override fun d0(volume: Int, muted: Int) {}
    override fun W(item: j_2?, index: Int) {}
    override fun L(item: s_2?, reason: Int) {}
    override fun Z(metadata: m_2?) {}
    override fun c0(metadata: m_2?) {}
    override fun F(code: Int, flag: Boolean) {}
    override fun h0(playing: Boolean) {}
    override fun e0(events: o_2.a_2?) {}
    override fun Y(index: Int, enabled: Boolean) {}
}
