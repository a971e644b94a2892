/*
 * Sends an avatar image URL to the network API's upload call and returns its response.
 */
package app.viewmodel3

import com.cytalix.uselib.net.PP_NetManager

suspend fun upAvatar(avatarUrl: String) =
    PP_NetManager.getApi().gd_upAvatar(imageUrl = avatarUrl)
