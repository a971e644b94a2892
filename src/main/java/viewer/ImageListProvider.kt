package viewer

import app.preview.Page
import app.preview.PageSource
import paging.PageLoadCallback
import paging.PreviewLoadCallback

class ImageListProvider(items: ArrayList<ImageItem>) : PageSource {
    val items: List<ImageItem> = items

    override fun loadPreview(id: Long, callback: PreviewLoadCallback) {
    }

    /**
     * Pages are the given items themselves, not a copy, so later changes to the caller's list show
     * here.
     */
    override val pages: List<Page>
        get() = items

    override fun loadFullPage(id: Long, callback: PageLoadCallback) {
    }
}
