/*
 * Maps the keyboard's send key onto the send button, so sending from the keyboard runs the same
 * click handling as tapping the button.
 */
package app.live.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiOpBinding
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/** The IME "send" action clicks the ivSendMsg send button. */
fun MultiOpEditorListener(fragment: LiMeMultiOpFragment): TextView.OnEditorActionListener =
    TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            (fragment.requireBinding() as FragmentLiMeMultiOpBinding).let { binding: FragmentLiMeMultiOpBinding ->
                binding.ivSendMsg.performClick()
                // True consumes the send action; any other action id returns false and is left to
                // the default handling.
                true
            }
        } else {
            false
        }
    }
