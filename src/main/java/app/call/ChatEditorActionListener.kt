/*
 * Lets the keyboard's send action send a chat message by simulating a click on the send button, so
 * both paths share one handler.
 */
package app.call

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cytalix.agoralib.databinding.FragmentDlOpBinding
import com.cytalix.agoralib.frag.DLopFragment

class ChatEditorActionListener(private val fragment: DLopFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) =
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            (fragment.binding as FragmentDlOpBinding).ivSendMsg.performClick()
            // Returning true consumes the send action; any other action returns false and gets its
            // default handling.
            true
        } else {
            false
        }
}
