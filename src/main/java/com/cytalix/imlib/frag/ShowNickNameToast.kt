/*
 * Waits two seconds, then shows the gift-wall thanks using personData's nickname, or an empty name
 * when it is missing.
 */
package com.cytalix.imlib.frag

import androidx.fragment.app.FragmentActivity
import giftwall.showGiftWallThanks
import kotlinx.coroutines.delay

suspend fun MessageChatFragment.showNickNamePresenceToast(activity: FragmentActivity) {
    delay(2000)
    val anchorName = personData?.nickName ?: ""
    showGiftWallThanks(activity, anchorName)
}
