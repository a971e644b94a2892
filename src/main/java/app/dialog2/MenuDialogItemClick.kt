package app.dialog2

import com.quadaria.lime_lib.dialog.LiMeMenuDialog

/** Hands a tapped menu entry to the dialog's clickItem. */
internal fun LiMeMenuDialog.onItemClick(index: Int) = clickItem(index)
