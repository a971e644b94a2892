package app.callbacks

import app.moment.ui.MomentListAdapter
import com.cytalix.uilib.frag.XQFragment
import dialog.CommentDialog

/** The moment list's adapter. */
fun XQFragment.getMomentAdapter(): MomentListAdapter = momentAdapter

/** The report-or-delete menu of a moment (the fragment keeps it as gestureDetector). */
val XQFragment.reportOrDeleteDialog: CommentDialog
    get() = gestureDetector

/** Shows the menu for mode: 1 the viewer's own moment (delete), 10 another's (report, block). */
fun CommentDialog.show(mode: Int) = showMenu(mode)
