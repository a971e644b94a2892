package app.moment.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GiftWallAdapter2

/** Kind 1: a tap on a gift-wall cell reports that gift and its position. */
class HolderClickListener(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: GiftWallAdapter2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    adapter.onItemClick(adapter.currentList[position], position)
                }
            }
        }
    }
}
