package app.moment.ui

/**
 * Holds what a tap on the image at an index does.
 */
interface ImageClickOwner {
    val onImageClick: (Int) -> Unit
}
