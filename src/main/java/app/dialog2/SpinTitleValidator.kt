/*
 * Checks the dialog's turn table and shows a toast when it is not usable, returning the result to
 * the caller.
 */
package app.dialog2

import app.download.ToastUtil
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.dialog.LiveSpinDialog

// The spin table needs a title and at least two entries.
class SpinTitleValidator(private val dialog: LiveSpinDialog) : () -> Boolean {
    override fun invoke(): Boolean {
        var ok = !dialog.turnTableBean?.turnTableTitle.isNullOrEmpty()
        ok = ok && !dialog.turnTableBean?.turnTableInfoList.isNullOrEmpty()
        // Because of &&, this runs only after both earlier checks passed, so neither !! meets
        // null. A list with one entry fails here.
        ok = ok && dialog.turnTableBean!!.turnTableInfoList!!.size >= 2
        if (!ok) ToastUtil.show(dialog.context.resources.getString(R.string.f_room_dialog_zp8))
        return ok
    }
}
