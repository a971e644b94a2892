/*
 * Opens the call request screen for a person from a UserListAdapter row, passing the person and a
 * source label. It then logs a call-button click. A fast-click guard wraps both steps, so rapid
 * repeat taps do nothing.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker2
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import me.yokeyword.fragmentation.SupportActivity
import common.AccountManager

/**
 * 发起通话请求的点击监听器
 */

class RequestClickListener(
    private val adapter: UserListAdapter,
    private val bean: PP_PersonData,
    private val holder: RecyclerView.ViewHolder
): View.OnClickListener{
    override fun onClick(view: View) {
        // A list created with from "huntingEnd" is reported as "hunting-over"; any other source is
        // reported as "host-list".
        val from = if (adapter.from == "huntingEnd") "hunting-over" else "host-list"

        if (!AccountManager.isFastClick()) {
            val fragment = RequestCallFragment()
            val bundle = Bundle()
            bundle.putSerializable("PP_PersonData", bean)
            bundle.putString("From", from)
            fragment.arguments = bundle
            val supportActivity = adapter.context as SupportActivity
            // The request screen is started without hiding the current fragment.
            supportActivity.startRootFragmentWithoutHide(fragment)
            // The row position is sent only for lists other than huntingEnd. That path requires
            // the holder to be a UserListAdapter.UserViewHolder.
            val extraParams = if (adapter.from == "huntingEnd") {
                null
            } else {
                (holder as UserListAdapter.UserViewHolder).getBindingAdapterPosition()
            }

            EventTracker2.trackClickCallButton(from, extraParams, adapter.extra)
        }
    }
}
