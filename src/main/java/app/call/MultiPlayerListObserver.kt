/*
 * Reacts to a request result according to the constructor's type. Type 0 passes it to
 * RequestCallFragment's handler; any other type refreshes a LiMeListFragment's room list. The
 * refresh stops the refresh indicator and filters rooms by the session's multi and single
 * permissions. It pads short lists with one marker entry, submits the list with a scroll-to-top
 * callback, and forwards the rooms of type 1 or 2 to LiMeDelegate. A refresh-done event is posted
 * whether or not the request succeeded.
 */
package app.call

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import adapter.CommitCallback
import com.quadaria.lime_lib.frag.ScrollToTopAction
import event.bus.EventBusHelper
import event.bus.EventMessage
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.databinding.FragmentLimeListBinding
import com.quadaria.lime_lib.frag.LiMeListFragment
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.LiMeMultiPlayerData
import app.actions.UserSession

class MultiPlayerListObserver(private val fragment: TopVMFragment<*, *>, private val type:Int) :
    Observer<RequestResult<*>> {
    override fun onChanged(value: RequestResult<*>) {
        val requestResult = value
        when (type) {
            0 -> RequestCallFragment.handleCallResult(fragment as RequestCallFragment, requestResult)
            else -> {

                val lmf = fragment as LiMeListFragment
                (lmf.binding as FragmentLimeListBinding).smartLayout.setRefreshing(false)

                val list: MutableList<LiMeMultiPlayerData> = mutableListOf()
                if (requestResult.success) {

                    val data = requestResult.data as List<LiMeMultiPlayerData?>?
                    if (data != null) {
                        for (datum in data) {
                            if (datum!!.isMulti) {
                                if (UserSession.isMultiAllowed()) {
                                    list.add(datum)
                                }
                            } else {
                                if (UserSession.isSingleAllowed()) {
                                    list.add(datum)
                                }
                            }
                        }
                    }
                    // With fewer than 4 rooms, one entry with roomType -1 is appended; for
                    // example, 2 allowed rooms become a list of 3.
                    if (list.size < 4) {
                        var temp = LiMeMultiPlayerData()
                        temp.roomType = -1
                        list.add(temp)
                    }
                    lmf.limeAdapter?.submitList(
                        list,
                        CommitCallback(ScrollToTopAction(lmf))
                    )

                    var temp2 = ArrayList(list)
                    val listd = mutableListOf<LiMeMultiPlayerData>()
                    for (limeMultiPlayerData in temp2) {
                        // Only rooms of type 1 or 2 reach refreshLiMeList, so the -1 padding entry
                        // is always left out.
                        if (limeMultiPlayerData.roomType == 1 || limeMultiPlayerData.roomType == 2) {
                            listd.add(limeMultiPlayerData)
                        }
                    }

                    LiMeDelegate.refreshLiMeList(listd)
                }
                // Posted on failure too; on success it follows the adapter submit.
                EventBusHelper.post(EventMessage("EVENT_LIME_LIST_HAS_REFRESHED"))
            }

        }

    }
}
