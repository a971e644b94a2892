package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.R

/**
 * Clicks on rows of the user lists (call history, friends, rankings, search). Each screen
 * overrides the clicks its rows offer.
 */
interface CallRecordClickListener {
    fun onItemClick(position: Int) {}

    fun onFollowClick(position: Int) {}

    /** A friends row's body; a list whose row takes one click (search) has it as its item click. */
    fun onChatClick(position: Int) = onItemClick(position)

    /** A friends row's call button; a list whose item click calls (following, followers) has it there. */
    fun onCallClick(position: Int) = onItemClick(position)

    fun onLiveItemClick(position: Int) {}

    /**
     * A call-history row: its call button calls the person again, the rest of the row opens the
     * live room the person is in, or the person's page.
     */
    fun onRecordCall(view: View, holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        if (view.id == R.id.ivCall) onItemClick(position) else onLiveItemClick(position)
    }
}
