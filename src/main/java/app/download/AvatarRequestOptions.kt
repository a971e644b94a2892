package app.download

import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.t_2
import com.bumptech.glide.request.RequestOptions

/**
 * Placeholder and error share defaultRes; both dimensions are fixed to t_2.a(24f), centre-cropped.
 */
fun avatarRequestOptions(@DrawableRes defaultRes: Int): RequestOptions {
    return RequestOptions()
        .centerCrop()
        .placeholder(defaultRes)
        .error(defaultRes)
        .override(t_2.a(24f), t_2.a(24f))
}
