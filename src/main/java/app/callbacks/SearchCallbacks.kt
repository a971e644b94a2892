package app.callbacks

import android.view.View
import app.analytics.EventTracker2
import app.download.ToastUtil
import listener.AnchorActionListener
import app.listener.MsgClickListener
import app.live.ui.MultiOpPopupDismissListener
import com.blankj.utilcode.util.NetworkUtils
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uilib.databinding.FragmentSearchBinding
import com.cytalix.uilib.frag.SearchFragment

/**
 * owner is cast differently per callback: LiMeMultiOpFragment in onClickView, SearchFragment
 * in onItemClick. Each call only works with the owner type its cast expects. (Its ExoPlayer listener
 * event, run only inside ExoPlayer, which is not on the class path, is left out.)
 */
class SearchCallbacks(val owner: Any) : AnchorActionListener, MsgClickListener {

    override fun onClickView(type: Int, v: View) {
        val fragment = owner as LiMeMultiOpFragment
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(fragment.getString(R.string.a_qidong_connect_fail))
            return
        }
        if (v.id == R.id.tv_chat_content) {
            val set = fragment.chatAdapter?.translatedPositions
            // type is the adapter position. A position already in translatedPositions is ignored,
            // so it won't reopen the popup while it stays in the set.
            if (set?.contains(type) == true) {
                return
            }
            if (fragment.chatAdapter?.getItem(type)?.translationType == 1 || fragment.chatAdapter?.getItem(type)?.translationType == 2) {
                return
            }
            // While the popup is showing, taps are ignored, so its current message is never
            // replaced.
            if (!fragment.translateDialog.isShowing) {
                fragment.selectedPosition = type
                fragment.chatAdapter?.translatedPositions?.add(type)
                fragment.chatAdapter?.getItem(fragment.selectedPosition)?.translationType = 0
                // The whole list is rebound, not just the tapped row.
                fragment.chatAdapter?.let { it.notifyItemRangeChanged(0, it.items.size) }
                if (fragment.chatAdapter?.getItem(type) != null) {
                    // Bind the message to the popup and show it next to the tapped view
                    val popup = fragment.translateDialog
                    popup.info = fragment.chatAdapter!!.getItem(type)!!
                    popup.translated = false
                    // Showing is posted to v rather than done inline, so it runs on a later
                    // main-thread pass after the rebind requested above.
                    v.post(MultiTaskRunnable(3, popup, v))
                    fragment.autoScroll = false
                    fragment.translateDialog.setOnDismissListener(MultiOpPopupDismissListener(fragment))
                }
            }
        }
    }

    override fun onItemClick(type: Int) {
        val fragment = owner as SearchFragment
        val record = fragment.recordAdapter?.getItem(type)
        if (record != null) {
            // searchType and the keyword are set before requestSearch so the search uses them.
            SearchFragment.searchType = 1
            (fragment.requireBinding() as FragmentSearchBinding).edSearch.setText(record.keyword)
            fragment.requestSearch(true)
            EventTracker2.trackEvent("click_search_history", null as org.json.JSONObject?)
        }
    }


    /** onClickView under the name the multi-beam chat's rows call. */
    fun onClick(position: Int, v: View) = onClickView(position, v)
}
