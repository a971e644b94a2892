package app.download

import com.blankj.utilcode.util.SizeUtils
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.RequestOptions

/**
 * Placeholder and error share defaultRes; both dimensions are fixed to SizeUtils.dp2px(24f), centre-cropped.
 */
fun avatarRequestOptions(@DrawableRes defaultRes: Int): RequestOptions {
    return RequestOptions()
        .centerCrop()
        .placeholder(defaultRes)
        .error(defaultRes)
        .override(SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))
}
