package app.live.ui

import android.widget.PopupWindow
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/** Dismiss handler of the translate popup: drops the pending selection unless the dialog was clicked,
 *  refreshes the chat list and re-enables scrolling. */
fun MultiOpPopupDismissListener(fragment: LiMeMultiOpFragment): PopupWindow.OnDismissListener =
    PopupWindow.OnDismissListener {
        // A clicked dialog keeps the pending position selected; otherwise dismissing drops it.
        if (!fragment.translateDialog.clicked) {
            fragment.chatAdapter?.selectedPositions?.remove(fragment.pendingPosition)
        }
        // Rebinds every row so the selection change shows.
        fragment.chatAdapter?.let { adapter ->
            adapter.notifyItemRangeChanged(
                0,
                adapter.items.size
            )
        }
        fragment.scrollEnabled = true
    }
