/*
 * Loads a drawable resource and returns it with a color state list applied as its tint.
 */
package app.media

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

class DrawableTinter {
    companion object {
        fun tintDrawable(context: Context, resId: Int, colorResId: Int): Drawable {
            val drawable = ResourcesCompat.getDrawable(context.resources, resId, context.theme)!!
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            val mutableDrawable = drawable.mutate()
            val colorStateList = context.resources.getColorStateList(colorResId, context.theme)
            mutableDrawable.setTintList(colorStateList)
            return mutableDrawable
        }
    }
}
