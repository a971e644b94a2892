/*
 * Click listener for the report picture adapter that only clears focus and logs the position,
 * taking no other action.
 */
package app.dialog2

import android.view.View
import com.quadaria.lime_lib.dialog.LiMeReportDialog
import logging.Logger

class ReportImageInterceptListener(private val listener: LiMeReportDialog.PicAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.clearFocus()
        Logger.log("拦截添加图片事件--" + position)
    }
}
