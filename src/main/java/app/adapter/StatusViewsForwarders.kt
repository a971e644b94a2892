package app.adapter

import android.view.View
import android.widget.ImageView
import app.ui.loadFrame as uiLoadFrame
import app.ui.setLine as uiSetLine

// The adapters here call these without an import; they are app.ui's.
fun View.setLine(status: Int) = uiSetLine(status)

fun ImageView.loadFrame(url: String?) = uiLoadFrame(url)
