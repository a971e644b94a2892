package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// The friend list rows' clicks, handed to the list's CallRecordClickListener with the row's
// current position (none while the row is unbound).

/** The row's body: opens the person (onChatClick). */
class AnchorAvatarClickListener(
    private val adapter: FriendsAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.listener.onChatClick(position)
    }
}

/** The row's call button: calls the person (onCallClick). */
class SpUtil(
    private val adapter: FriendsAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.listener.onCallClick(position)
    }
}
