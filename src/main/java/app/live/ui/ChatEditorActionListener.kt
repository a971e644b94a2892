/*
 * Turns the keyboard's send action in the chat input into a click on the send button, so sending
 * still goes through that button's own click handler.
 */
package app.live.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.quadaria.lime_lib.databinding.FragmentLiMeVideoChatBinding
import com.quadaria.lime_lib.frag.LiMeVideoChatFragment

/**
 * Named class for the editor action listener in LiMeVideoChatFragment.
 */
internal class ChatEditorActionListener(
    private val chatFragment: LiMeVideoChatFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEND) {
            val b = chatFragment.getBinding() as FragmentLiMeVideoChatBinding
            b.ivSendMsg.performClick()
            // Returning true consumes the send action; every other action returns false and is
            // left to the default handling.
            true
        } else {
            false
        }
    }
}
