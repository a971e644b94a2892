package app.adapter

import androidx.recyclerview.widget.RecyclerView

/** Brings the newly selected SVIP feature tab into view once the list has rebound it. */
class GiftWallVM(private val recyclerView: RecyclerView, private val position: Int) : Runnable {
    override fun run() {
        recyclerView.smoothScrollToPosition(position)
    }
}
