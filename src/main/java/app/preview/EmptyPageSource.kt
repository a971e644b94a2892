/*
 * getPages always returns an empty list. Both load methods return without ever invoking the
 * callback passed to them.
 */
package app.preview

import app.previewcallback.FullPageCallback
import app.previewcallback.PreviewCallback

/**
 * 不提供任何图片的空数据源。
 */
internal class EmptyPageSource : PageSource {
    override fun loadPreview(id: Long, callback: PreviewCallback) {
    }

    override fun getPages(): List<Page> {
        return emptyList()
    }

    override fun loadFullPage(id: Long, callback: FullPageCallback) {
    }

}
