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

    fun onChatClick(position: Int) {}

    fun onCallClick(position: Int) {}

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
