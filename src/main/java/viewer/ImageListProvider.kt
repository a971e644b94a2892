/*
 * Exposes a fixed list of ImageItem pages to the viewer through PageSource.
 */
package viewer

import app.preview.Page
import app.preview.PageSource
import app.previewcallback.FullPageCallback
import app.previewcallback.PreviewCallback

class ImageListProvider(items: ArrayList<ImageItem>) : PageSource {
    val items: List<ImageItem> = items

    override fun loadPreview(id: Long, callback: PreviewCallback) {
    }

    /**
     * Returns the stored list itself, whose ImageItem ids equal their list positions.
     */
    override fun getPages(): List<Page> = items

    override fun loadFullPage(id: Long, callback: FullPageCallback) {
    }
}
