/*
 * Handles request results for two fragments through one observer: kind 0 stores an anchor's video
 * list and refreshes its media, while any other kind stores person data, configures the refresh
 * layout, may request moments and binds the profile. Every value must be a RequestResult, and a
 * result whose success flag is false is ignored.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import app.ui.setGone
import app.viewmodel3.PersonDetailViewModel
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uilib.databinding.FragmentXqBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment
import com.cytalix.uilib.frag.XQFragment
import com.cytalix.uselib.bianjava.PP_PersonData
import com.cytalix.uselib.bianjava.PP_VideoShowData
import jm.NetProperty

/** Observes a LiveData and dispatches a side effect by [kind]. */
class LiveDataObserver(val self: TopVMFragment<*, *>, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null value or any value of another type throws here.
        val result = t as RequestResult<*>
        when (kind) {
            0 -> {
                val self = self as AnchorDetailsFragment
                if (result.success) {
                    // The cast is unchecked, so a list with the wrong element type fails only
                    // later, when its elements are read.
                    self.videoShows = result.data as List<PP_VideoShowData>
                    self.updateMediaList()
                }
            }
            else -> {
                val self = self as XQFragment
                if (result.success) {
                    self.personData = result.data as PP_PersonData
                    // Load more is disabled in both branches; the moment list for accountId is
                    // requested only when userType is not 1.
                    if (self.userType != 1) {
                        (self.binding as FragmentXqBinding).srl.setNoMoreData(false)
                        (self.binding as FragmentXqBinding).srl.setNoMoreData(false)
                        (self.binding as FragmentXqBinding).srl.setEnableLoadMore(false)
                        // NetProperty.isSh() decides which of the two view model moment requests
                        // runs.
                        if (NetProperty.isSh()) {
                            (self.requireViewModel() as PersonDetailViewModel).getMoment(self.accountId, 0)
                        } else {
                            (self.requireViewModel() as PersonDetailViewModel).getMomentListByAccountId(self.accountId, 0)
                        }
                    } else {
                        (self.binding as FragmentXqBinding).srl.setNoMoreData(false)
                        (self.binding as FragmentXqBinding).srl.setNoMoreData(false)
                        (self.binding as FragmentXqBinding).srl.setEnableLoadMore(false)
                    }
                    // The profile is bound after the moment request starts, and the send-gift
                    // button is hidden whatever the user type.
                    self.bindPersonInfo()
                    (self.requireBinding() as FragmentXqBinding).ivSendGift.setGone()
                }
            }
        }
    }
}
