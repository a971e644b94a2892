/*
 * A Glide listener for GIF loads that limits the drawable to a single loop and runs onEnd once
 * that loop is over, leaving display and failures to Glide's own target handling.
 */
package app.download

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Plays a loaded GIF once in imageView and calls onEnd when that one play is over.
 */
class GifLoadListener(
    private val imageView: ImageView,
    private val onEnd: () -> Unit
) : RequestListener<GifDrawable> {

    /**
     * Returning false lets Glide go on with its normal failure handling, such as an error
     * placeholder; onEnd is never called for a failed load.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A loop count of 1 makes the animation stop after its first play, so onAnimationEnd
        // actually fires.
        resource.setLoopCount(1)
        resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                // Removing the callback before onEnd keeps it from running again if the same
                // drawable is started later.
                resource.unregisterAnimationCallback(this)
                onEnd()
            }
        })
        // Returning false lets Glide set the drawable on the target and start it as usual.
        return false
    }
}
