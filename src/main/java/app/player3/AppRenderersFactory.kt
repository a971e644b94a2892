/*
 * Builds the player's renderer array in a fixed order: audio, video, text, then metadata. The
 * audio renderer gets a capabilities value worked out here from the sticky HDMI audio plug
 * broadcast, a surround-sound system setting and device checks. The video renderer takes its
 * joining time and dropped-frame limit from a VideoRendererSet. Audio and video renderers go
 * through their set's build or create call together with a callback tied to the event handler and
 * listener, and that call's whole result is added.
 */
package app.player3

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.provider.Settings
import a1.b_2
import app.renderer.AudioRendererCallback
import app.renderer.TrackRendererSet
import app.renderer.VideoRendererCallback
import app.renderer.VideoRendererSet
import c1.i0_2
import com.google.common.collect.ImmutableSet
import com.google.common.primitives.Ints
import g1.o0_2
import g1.v1_2
import g1.z1_2
import i1.a_2
import i1.f0_2
import p1.c_2
import v1.h_2
import z1.e_2

class AppRenderersFactory(val appContext: Context) : z1_2 {
    override fun a(
        eventHandler: Handler,
        videoRendererEventListener: o0_2.b_2,
        audioRendererEventListener: o0_2.b_2,
        textRendererOutput: o0_2.b_2,
        metadataRendererOutput: o0_2.b_2,
    ): Array<v1_2> {
        val list = ArrayList<v1_2>()

        val audioSet = TrackRendererSet(TrackType.AUDIO)
        val context = appContext
        // Resolve audio capabilities from the HDMI plug state and surround settings
        val intent: Intent? = context.registerReceiver(null, IntentFilter("android.media.action.HDMI_AUDIO_PLUG"))
        val sdkInt = i0_2.a
        // This default stays unless one of the branches below replaces it.
        var capabilities = a_2.c
        // Capabilities are recomputed only when sdkInt is below 23 or the a_2.a_3.b check on
        // context is false.
        if (sdkInt < 23 || !a_2.a_3.b(context)) {
            val builder = ImmutableSet.Builder<Int>()
            // Two manufacturer names, compared exactly, let the surround setting count, and only
            // when i0_2.a is at least 17.
            val surroundCapable = if (i0_2.a >= 17) {
                val manufacturer = i0_2.c
                "Amazon" == manufacturer || "Xiaomi" == manufacturer
            } else {
                false
            }
            // The global setting must equal 1; a missing setting reads as 0 and adds nothing.
            if (surroundCapable && Settings.Global.getInt(context.contentResolver, "external_surround_sound_enabled", 0) == 1) {
                builder.addAll(a_2.d)
            }
            // This branch takes priority over the plug broadcast: builder keeps any surround
            // encodings, gains a_2.b_2.a(), and the channel count is fixed at 10.
            if (sdkInt >= 29 && (i0_2.H(context)
                    || sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive"))) {
                builder.addAll(a_2.b_2.a())
                capabilities = a_2(Ints.toArray(builder.build()), 10)
            } else if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1) {
                val encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS")
                if (encodings != null) {
                    builder.addAll(Ints.asList(*encodings))
                }
                val supported = Ints.toArray(builder.build())
                val maxChannelCount = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 10)
                capabilities = a_2(supported, maxChannelCount)
            } else {
                // If unplugged or there is no broadcast, capabilities change only when the
                // surround setting added encodings.
                val collection = builder.build()
                if (!collection.isEmpty()) {
                    capabilities = a_2(Ints.toArray(collection), 10)
                }
            }
        }
        list.addAll(
            audioSet.build(
                arrayOf<v1_2>(f0_2(context, eventHandler, audioRendererEventListener, capabilities, *emptyArray<b_2>())),
                AudioRendererCallback(audioSet, eventHandler, audioRendererEventListener)
            )
        )

        val videoSet = VideoRendererSet()
        val videoContext = appContext
        val joiningTimeMs = videoSet.joiningTimeMs
        val maxDroppedFrames = videoSet.maxDroppedFrames
        list.addAll(
            videoSet.create(
                arrayOf<v1_2>(e_2(videoContext, joiningTimeMs, eventHandler, videoRendererEventListener, maxDroppedFrames)),
                VideoRendererCallback(videoSet, eventHandler, videoRendererEventListener)
            )
        )

        // Text and metadata renderers are not wrapped, and both run on the event handler's looper.
        list.addAll(arrayListOf<v1_2>(h_2(textRendererOutput, eventHandler.looper)))

        list.addAll(arrayListOf<v1_2>(c_2(metadataRendererOutput, eventHandler.looper)))

        return list.toTypedArray()
    }
}
