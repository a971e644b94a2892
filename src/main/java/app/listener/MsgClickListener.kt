package app.listener

import android.view.View

/** Told which child view of which message row was tapped. */
fun interface MsgClickListener {
    fun onClickView(position: Int, view: View)
}
