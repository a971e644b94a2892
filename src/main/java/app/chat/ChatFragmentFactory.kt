package app.chat

import android.os.Bundle
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uilib.frag.WebFragment
import com.cytalix.uselib.bianjava.PP_PersonData

/**
 * Builds the person page (XQFragment) opened from lists, chats and rankings, with the arguments it
 * reads: the person under "AnchorId", userType (0 anchor, 1 user), the entry source and whether it
 * was opened from a live room.
 */
object ChatFragmentFactory {

    @JvmStatic
    fun create(
        personData: PP_PersonData,
        userType: Int = 0,
        isJumpFromLive: Boolean = false,
        from: String = ""
    ): XQFragment {
        return XQFragment().apply {
            arguments = Bundle().apply {
                putSerializable("AnchorId", personData)
                putInt("UserType", userType)
                putString("from", from)
                putBoolean("IsJumpFromLive", isJumpFromLive)
            }
        }
    }

    /** The person page opened from a banner or a chat: create with its defaults. */
    @JvmStatic
    fun newChatFragment(personData: PP_PersonData): XQFragment = create(personData)

    /** The person page opened from a list's banner. */
    @JvmStatic
    fun newProfileFragment(personData: PP_PersonData): XQFragment = create(personData)

    /**
     * The web page for url under title, with the arguments WebFragment reads. code is the page
     * code the banner callers pass (12); WebFragment builds its address with its own type, so it
     * is not passed on.
     */
    @JvmStatic
    fun newWebFragment(title: String?, code: Int, url: String?, messageJump: Boolean): WebFragment {
        return WebFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("openUrl", url ?: "")
                putBoolean("messageJump", messageJump)
            }
        }
    }
    /** The person page for personData as a userType (0 anchor, 1 user). */
    @JvmStatic
    fun newInstance(personData: PP_PersonData, userType: Int): XQFragment = create(personData, userType)

    /** The anchor's person page, from names the page it was opened from. */
    @JvmStatic
    fun newInstance(personData: PP_PersonData, from: String): XQFragment = create(personData, from = from)

    /** The person page opened from a live room (isJumpFromLive true there); from names the room kind. */
    @JvmStatic
    fun newPersonDetailFragment(personData: PP_PersonData, userType: Int, isJumpFromLive: Boolean, from: String): XQFragment =
        create(personData, userType, isJumpFromLive, from)
}
