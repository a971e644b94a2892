/*
 * Handles two clicks by kind. Kind 0 turns the report dialog's checked positions into reason
 * strings, replacing the "other" label with the typed text when there is any. It then joins them
 * with commas for the callback. Any other kind starts translation of a paid message item unless
 * its translation is already showing.
 */
package app.dialog

import android.view.View
import com.cytalix.imlib.databinding.ItemMessagePaidBinding
import com.cytalix.uselib.R
import com.cytalix.uselib.databinding.DialogReportImageBinding
import com.cytalix.uselib.dialog.ReportImageDialog
import app.chat.message.MessageAdapter
import app.conversation.RoomMessage

class ReportOrTranslateListener(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any,
    private val message: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = owner as ReportImageDialog
                val reasonList = extra as List<String>
                val binding = message as DialogReportImageBinding
                val adapter = dialog.adapter
                val reasons = dialog.reasons
                // The loop walks a copy of the selected positions. reasons is the dialog's own
                // list, and this handler only appends to it and never clears it.
                for (position in adapter.selectedPositions.toList()) {
                    // With positions [0, 2], index 2 holding the other_string label, and typed
                    // text "rude", the result is "Spam,rude" if index 0 is "Spam". Empty typed
                    // text keeps the label itself.
                    if (reasonList[position] == dialog.context.getString(R.string.other_string) &&
                        binding.edContent.text.toString().length > 0
                    ) {
                        reasons.add(binding.edContent.text.toString())
                    } else {
                        reasons.add(reasonList[position])
                    }
                }
                // With nothing selected, the callback is not called.
                if (reasons.isNotEmpty()) {
                    val joined = reasons.joinToString(",")
                    dialog.reasonSelectedCallback.invoke(joined)
                }
            }
            else -> {
                val binding = owner as ItemMessagePaidBinding
                val adapter = extra as MessageAdapter
                val entry = message as RoomMessage
                // isShown is false when the view or any ancestor is not visible. The icon is
                // switched to its translating state before onDetailClick receives it.
                if (!binding.tvContentTrans.isShown()) {
                    binding.ivTrans.showTranslating()
                    adapter.onDetailClick.invoke(entry, binding.ivTrans)
                }
            }
        }
    }
}
