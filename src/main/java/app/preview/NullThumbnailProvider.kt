/*
 * Returns null for every id, so no thumbnail view is ever supplied.
 */
package app.preview

import android.widget.ImageView

/**
 * 空缩图
 */
internal class NullThumbnailProvider : ThumbnailProvider {

    override fun getThumbnailView(id: Long): ImageView? {
        return null
    }

}
