package items

import app.preview.Page

/** An item of the image viewer's paged list: a preview page known by its id. */
interface ViewerItem : Page {
    val id: Long

    override fun id(): Long = id
}
