package app.callbacks

import android.view.View
import app.analytics.EventTracker2
import app.download.ToastUtil
import app.listener.AnchorActionListener
import app.listener.MsgClickListener
import app.live.ui.MultiOpPopupDismissListener
import com.blankj.utilcode.util.NetworkUtils
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uilib.databinding.FragmentSearchBinding
import com.cytalix.uilib.frag.SearchFragment
import media.player.TrackHolder
import media.util.Callbacks

/**
 * owner is cast differently per callback: LiMeMultiOpFragment in onItemChildClick, SearchFragment
 * in onItemClick and TrackHolder in invoke. Each call only works with the owner type its cast
 * expects.
 */
class SearchCallbacks(val owner: Any) : AnchorActionListener, Callbacks.Callback, MsgClickListener {

    override fun onItemChildClick(type: Int, v: View) {
        val fragment = owner as LiMeMultiOpFragment
        if (!NetworkUtils.b()) {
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
            if (fragment.chatAdapter?.getItem(type)?.translationType == 1 && fragment.chatAdapter?.getItem(type)?.translationType == 2) {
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
        val record = fragment.historyAdapter?.getItem(type)
        if (record != null) {
            // searchType and the keyword are set before requestSearch so the search uses them.
            SearchFragment.searchType = 1
            (fragment.requireBinding() as FragmentSearchBinding).edSearch.setText(record.keyword)
            fragment.requestSearch(true)
            EventTracker2.trackEvent("click_search_history", null)
        }
    }

    override fun invoke(p1: Any?) {
        (p1 as androidx.media3.common.o_2.b_2).h0((owner as TrackHolder).currentState())
    }

}
