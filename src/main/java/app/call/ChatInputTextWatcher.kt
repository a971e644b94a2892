/*
 * Refreshes the fragment's send button on every change to the chat input text; the before and
 * after callbacks do nothing.
 */
package app.call

import android.text.Editable
import android.text.TextWatcher
import com.cytalix.agoralib.frag.DLopFragment

class ChatInputTextWatcher(private val fragment: DLopFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.updateSendButton()
    }
}
