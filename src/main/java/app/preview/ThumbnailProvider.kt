package app.preview

import android.widget.ImageView

/**
 * 缩图控制器
 */
interface ThumbnailProvider {

    /**
     * 返回 id 对应的缩图视图
     */
    fun getThumbnailView(id: Long): ImageView?

}
