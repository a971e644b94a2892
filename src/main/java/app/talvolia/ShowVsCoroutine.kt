/*
 * Loads both PK avatars, waits until both requests have reported, then starts the VS frame
 * animation. If asked, it also moves the red and blue panels. The two listeners and this function
 * share one latch of count 2, one count for each avatar request.
 */
package app.talvolia

import android.graphics.drawable.AnimationDrawable
import com.blankj.utilcode.util.t_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.widget.PkJoinView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch

suspend fun PkJoinView.showVs(
    redUrl: String,
    blueUrl: String,
    lifecycleOwner: CoroutineScope,
    withAnimator: Boolean
) {
    // 等待两个头像都加载完成
    val doneSignal = CountDownLatch(2)
    // Both requests are submitted before waiting, and each listener counts the latch down exactly
    // once, on success or on failure.
    with(this@showVs) {
        Glide.with(context)
            .asBitmap()
            .load(redUrl)
            .apply(app.ui.buildRequestOptions(33, 33, R.drawable.icon_default_head, CircleCrop(), true, false, null))
            .listener(app.talvolia.RedHeadLoadListener(latch = doneSignal, lifecycleOwner, this))
            .submit()

        Glide.with(context)
            .asBitmap()
            .load(blueUrl)
            .apply(app.ui.buildRequestOptions(33, 33, R.drawable.icon_default_head, CircleCrop(), true, false, null))
            .listener(app.talvolia.BlueHeadLoadListener(latch = doneSignal, lifecycleOwner, this))
            .submit()
    }

    // CountDownLatch.await blocks the current thread rather than suspending, until both listeners
    // have counted down.
    doneSignal.await()
    withContext(Dispatchers.Main) {
        this@showVs.binding.ivVs.setImageResource(R.drawable.lime_video_vs_frame_anim)
        // The cast relies on the resource set just above being an animation-list drawable.
        val drawable = this@showVs.binding.ivVs.drawable as AnimationDrawable
        drawable.start()

        // The red and blue panels get the same t_2.a(155F) value with opposite signs, so they move
        // in opposite vertical directions.
        if (withAnimator) {
            this@showVs.binding.rlRed.transY(t_2.a(155F).toFloat())
            this@showVs.binding.rlBlue.transY(-(t_2.a(155F)).toFloat())
        }
    }
}
