package app.gift

import com.quadaria.lime_lib.dialog.LiMeReportDialog

/** Redraws the report dialog's pictures after one was added. */
internal fun LiMeReportDialog.PicAdapter.refresh() = notifyDataSetChanged()
