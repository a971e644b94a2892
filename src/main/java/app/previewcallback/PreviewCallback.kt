package app.previewcallback

/**
 * Receives the result of PageSource.loadPreview for one page id.
 */
interface PreviewCallback
