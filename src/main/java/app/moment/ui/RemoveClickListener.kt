package app.moment.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HmdAdapter

/** Kind 1: the remove button of a blacklist row asks to take that person off the list (action 0). */
class RemoveClickListener(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: HmdAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) adapter.onItemAction(position, 0)
            }
        }
    }
}
