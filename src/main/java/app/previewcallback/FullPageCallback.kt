package app.previewcallback

/**
 * Receives the result of PageSource.loadFullPage for one page id.
 */
interface FullPageCallback
