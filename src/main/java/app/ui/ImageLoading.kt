package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.cytalix.toplib.R
import glideoptions.RequestOptionsFactory.buildRequestOptions

/**
 * 公共扩展函数：加载图片到 ImageView，支持根据 size 动态调整 URL
 * @param obj 图片加载的 URL 或资源对象
 * @param placeholderResID 占位图资源 ID
 * @param errorResId 错误图资源 ID
 * @param default 默认图片资源 ID
 * @param option 自定义加载选项
 * @param size 图片尺寸（2:中等, 3:缩略, 其他:原始）
 */
fun ImageView.loadImage(
    obj: Any?,
    placeholderResID: Int? = null,
    errorResId: Int? = null,
    default: Int? =R.drawable.icon_default_head,
    option: RequestOptions = buildRequestOptions(placeholderResID, errorResId, default, null, true, false, obj),
    size: Int = 3
) {
    // 调用对应ui的图片加载，并根据 size 调整 obj 为动态 URL
    this.loadImageWithOptions(obj,placeholderResID, errorResId, default,  option = option, size = size)
}

/**
 * 公共扩展函数：加载图片到 ImageView 的核心实现
 * @param obj 图片加载的 URL 或资源对象
 * @param placeholderResID 占位图资源 ID
 * @param errorResId 错误图资源 ID
 * @param default 默认图片资源 ID
 * @param transformation 图片变换类型
 * @param useCache 是否使用缓存
 * @param option 自定义加载选项
 * @param optionsChange 对选项的额外处理回调
 * @param listener 加载监听器
 * @param size 图片尺寸（2:中等, 3:缩略, 其他:原始）
 */
fun ImageView.loadImageWithOptions(
    obj: Any?,
    placeholderResID: Int? = null,
    errorResId: Int? = null,
    default: Int? =R.drawable.icon_default_img,
    transformation: BitmapTransformation? = null,
    useCache: Boolean = true,
    option: RequestOptions = buildRequestOptions(placeholderResID, errorResId, default, transformation, useCache, false,obj),
    optionsChange: ((RequestOptions) -> Unit)? = null,
    listener: RequestListener<Drawable>? =null,
    size: Int = 3
) {
    // 动态设置 obj 的尺寸
    val newObj = if (obj is String && (obj.contains(".png") || obj.contains(".jpg") || obj.contains(".jpeg"))) {
        // Only String URLs containing .png, .jpg or .jpeg are rewritten: size 3 (default) inserts
        // "-small", size 2 "-medium", other sizes keep the URL.
        when (size) {
            3 -> insertBeforeExtension(obj, "-small" )
            2 -> insertBeforeExtension(obj, "-medium")
            else -> obj
        }
    } else {
        obj
    }

    // Runs before load, so the callback's changes to option reach this request through
    // apply(option).
    optionsChange?.invoke(option)
    val requestManager = Glide.with(this)

    // 加载图片的 URL 或资源对象
    @Suppress("UNCHECKED_CAST")
    val builder: RequestBuilder<Drawable> = if (newObj is String&& newObj.contains(".gif")) {
        (requestManager.asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE) as RequestBuilder<Drawable>)
            .load( newObj).apply(option)
    }else{
        requestManager.load(newObj).apply(option)
    }
    // A listener is attached only when one is given.
    if (listener != null) {
        builder.listener(listener)
    }

    builder.into(this)
}

/**
 * Inserts toInsert before the last ".", e.g. "image/a.png" with "-small"
 * gives "image/a-small.png"; with no such dot the input comes back unchanged.
 */
fun insertBeforeExtension(str: String, toInsert: String): String {
    val lastDotIndex = str.lastIndexOf(".")
    if (lastDotIndex != -1) {
        val sb = StringBuilder(str)
        sb.insert(lastDotIndex, toInsert)
        return sb.toString()
    }
    // 没有找到 "." 时，返回原字符串
    return str
}

/**
 * Loads obj with no request options and no size rewrite.
 */
fun ImageView.loadImageUrl(obj:String?){
    val requestManager = Glide.with(this)

    // 加载图片的 URL 或资源对象
    if (obj is String&& obj.contains(".gif")) {
        requestManager.asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(obj).into(this)
    } else {
        requestManager.load(obj).into(this)
    }
}
