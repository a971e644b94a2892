/*
 * Glide target that receives a bitmap loaded at the given size, applies it to the fountain view
 * and starts the fountain in the style from the entry's EffectConfig. Success and failure both end
 * by starting the fountain, so the animation runs even when loading fails.
 */
package app.fountain.timer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.fountain.JboxView
import effect.EffectConfig
import effect.EffectKey

class BitmapTarget(
    private val view: JboxView,
    private val entry: Map.Entry<EffectKey, EffectConfig>,
    width: Int,
    height: Int
) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        JboxView.applyBitmap(view, resource)
        view.startFountain(entry.value.style)
    }

    // Falls back to the view's default bitmap.
    override fun onLoadFailed(errorDrawable: Drawable?) {
        JboxView.applyBitmap(view, view.defaultBitmap)
        view.startFountain(entry.value.style)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
