package app.listeners

import android.view.View
import app.analytics.EventTracker2
import app.download.ToastUtil
import com.cytalix.imlib.frag.StrangersConversationFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.dialog.AppUpdateDialog
import app.dialog2.TranslatePopupWindow

/**
 * Despite the name, dialog may be a fragment or a popup. Its type depends on actionType.
 */
class DialogClickListener3(
    private val dialog: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            ACTION_EXECUTE_DELETE -> {
                val fragment = dialog as StrangersConversationFragment

                // Without an adapter, an empty list still goes to the confirm step.
                val selectedConversations = fragment.conversationAdapter?.getSelectedItems() ?: emptyList()
                fragment.showDeleteConfirm(selectedConversations)

                // This is tracked on every click, whether or not anything is selected.
                EventTracker2.trackEvent("click_delete_select_message", null as org.json.JSONObject?)
            }

            ACTION_CONFIRM_CLIPBOARD -> {
                val popup = dialog as TranslatePopupWindow

                // enabled is set before the callback runs, and message must be non-null.
                popup.enabled = true

                val message = popup.message!!
                popup.onClickCallback.invoke(message)
            }

            else -> {
                val updateDialog = dialog as AppUpdateDialog

                // A forced update cannot be dismissed, so a toast shows and the download starts with
                // the dialog kept open. Otherwise the dialog closes before the download starts.
                if (updateDialog.forceUpdate){
                    val text =
                        updateDialog.context.resources.getString(
                            R.string.uilib_dialog_adppupdate1
                        )
                    ToastUtil.show(text)
                    updateDialog.updateListener.download()
                } else {
                    updateDialog.dismiss()
                    updateDialog.updateListener.download()
                }
            }
        }
    }

    companion object {
        const val ACTION_EXECUTE_DELETE = 0
        const val ACTION_CONFIRM_CLIPBOARD = 1
    }
}
