/*
 * Glide bitmap listener for the blue avatar of a PK join view. Each request outcome, success or
 * failure, counts down a latch shared with the red listener, so a caller waiting on it can
 * continue once both avatars have finished. On success it also puts the bitmap into ivBlue from a
 * coroutine on the main dispatcher.
 */
package app.talvolia

import android.graphics.Bitmap
import logging.Logger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quadaria.lime_lib.widget.PkJoinView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch

class BlueHeadLoadListener(
    private val latch: CountDownLatch,
    private val lifecycleOwner: CoroutineScope,
    private val view: PkJoinView
) : RequestListener<Bitmap?> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap?>?,
        isFirstResource: Boolean
    ): Boolean {
        Logger.log("onLoadFailed==${System.currentTimeMillis()}")
        // Counting down on failure too means one bad URL cannot leave the waiter in showVs blocked
        // forever.
        latch.countDown()
        // Returning false leaves Glide to run its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The count drops before the image is set, so a waiter can wake before ivBlue shows this
        // bitmap.
        latch.countDown()
        // The bitmap is set in a coroutine on Dispatchers.Main inside the given scope, so it only
        // lands while that scope is active.
        lifecycleOwner.launch(Dispatchers.Main) {
            this@BlueHeadLoadListener.view.binding.ivBlue.setImageBitmap(resource)
        }
        return false
    }
}
