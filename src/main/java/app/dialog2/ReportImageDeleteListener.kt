/*
 * Removes the picture at this listener's position from the report adapter and refreshes the list,
 * after clearing focus.
 */
package app.dialog2

import android.view.View
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import logging.Logger

class ReportImageDeleteListener(private val listener: LiMeReportDialog.PicAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.clearFocus()
        Logger.log("删除图片事件--" + position)
        // The position is fixed when the listener is created, so it must still index the items
        // list at click time.
        listener.items.removeAt(position)
        listener.notifyDataSetChanged()
    }
}
