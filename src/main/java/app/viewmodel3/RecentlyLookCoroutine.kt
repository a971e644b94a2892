package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

/**
 * Loads the recently viewed anchors for the search page.
 */
suspend fun recentlyLook() = PP_NetManager.getApi().getRecentViewAnchor()
