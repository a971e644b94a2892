package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import app.ui.loadImg as uiLoadImg

/** app.ui.loadImg under the package the live-room screens import it from. */
fun ImageView.loadImg(
    url: String?,
    width: Int = 0,
    height: Int = 0,
    transformation: BitmapTransformation? = null,
    configure: (RequestBuilder<Drawable>.() -> Unit)? = null
) = uiLoadImg(url, width, height, transformation, configure)
