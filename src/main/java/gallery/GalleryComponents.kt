package gallery

import app.preview.PageBinder
import app.preview.ThumbnailProvider

/**
 * The image viewer's parts under the viewer's names: the image loader binds a page to its views
 * (a PageBinder), the transformer finds the thumbnail a page opens from (a ThumbnailProvider).
 */
object GalleryComponents {
    interface ImageLoader : PageBinder

    interface Transformer : ThumbnailProvider
}
