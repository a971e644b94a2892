package com.cytalix.uilib.frag

import com.cytalix.uselib.bianjava.RequestRsp
import com.cytalix.uselib.net.PP_Api

/** The cover upload under the argument names the edit page passes. */
suspend fun PP_Api.gd_upCover(cover: String?, width: Int, height: Int): RequestRsp<String> =
    gd_upCover(imageUrl = cover, imageWidth = width, imageHeight = height)

/**
 * Called by the edit page before it changes its state; the page keeps no error state of its own,
 * so there is nothing to clear.
 */
internal fun clearErrors() {
}
