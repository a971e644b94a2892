package la

import android.view.View

/** Told which message row of a live room's chat was tapped (its position and the tapped view). */
fun interface MsgClickListener {
    fun onItemClick(position: Int, view: View)
}
