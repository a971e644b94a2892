/*
 * Passes every touch on the input to the shared record-touch handler. The two float refs are
 * mutable holders, so the coordinates they store carry over from one event to the next.
 */
package app.chatinput

import android.view.MotionEvent
import android.view.View
import com.cytalix.imlib.widget.MessageChatInputView
import kotlin.jvm.internal.Ref

class InputTouchListener(
    val input: MessageChatInputView,
    val touchX: Ref.FloatRef,
    val touchY: Ref.FloatRef
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return MessageChatInputView.handleRecordTouch(input, touchX, touchY, event)
    }
}
