package app.dialog

import android.view.View
import com.cytalix.uselib.dialog.CZDialog

class DialogItemClickListener(private val item: CZDialog.ItemAdapter, private val position: Int): View.OnClickListener {
    override fun onClick(v: View) {
        // Dismisses first, then hands the picked position to the listener.
        item.dialog.dismiss()
        item.listener.onPickerSelected(position)
    }
}
