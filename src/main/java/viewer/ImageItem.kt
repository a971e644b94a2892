/*
 * A viewer page that holds an image url and uses its position as its id.
 */
package viewer

import app.preview.Page

open class ImageItem : Page {

    var position = 0L

    var url: String? = null

    final override fun id(): Long {
        return position
    }
}
