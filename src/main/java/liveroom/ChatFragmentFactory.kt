package liveroom

import app.chat.ChatFragmentFactory as PersonPageFactory
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.bianjava.PP_PersonData

/**
 * The person page (XQFragment) as the notification launcher opens it: built by
 * app.chat.ChatFragmentFactory. The last argument (10 from openAgoraRoom) is read by nothing, so it
 * is passed on to no one.
 */
object ChatFragmentFactory {
    @JvmStatic
    fun create(
        personData: PP_PersonData,
        userType: Int,
        isJumpFromLive: Boolean,
        from: String?,
        @Suppress("UNUSED_PARAMETER") entrance: Int
    ): XQFragment = PersonPageFactory.create(personData, userType, isJumpFromLive, from ?: "")
}
