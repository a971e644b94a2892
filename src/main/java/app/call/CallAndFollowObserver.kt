/*
 * Reacts to a request result in one of two ways, chosen by the type passed in. With type 0 the
 * fragment is a RequestCallFragment: a successful result that carries data becomes the call
 * target, and a call request is launched for its account id. Any other outcome closes that
 * fragment. Any other type treats the fragment as a LiMeListFragment, filters the returned anchors
 * by the session's multi and single permissions, and hands them to the list adapter.
 */
package app.call

import androidx.lifecycle.Observer
import app.base.model.RequestResult
import app.viewmodel.call.RequestCallViewModel
import com.quadaria.lime_lib.databinding.FragmentLimeListBinding
import com.quadaria.lime_lib.frag.LiMeListFragment
import com.cytalix.agoralib.frag.RequestCallFragment
import com.cytalix.toplib.top.TopVMFragment
import com.cytalix.uselib.bianjava.LiMeMultiPlayerFollowingAnchor
import com.cytalix.uselib.bianjava.PP_PersonData
import app.actions.UserSession
import app.ui.setGone
import app.ui.setVisible

class CallAndFollowObserver(private val fragment: TopVMFragment<*, *>, private val type:Int) :
    Observer<RequestResult<*>> {
    override fun onChanged(value: RequestResult<*>) {
        val requestResult = value
        // The type decides which cast is applied to fragment, so it must match the fragment's real
        // class or the cast throws.
        when (type) {
            0 -> {
                val requestCallFragment = fragment as RequestCallFragment
                if (requestResult.success) {
                    val data = requestResult.data
                    if (data != null) {
                        requestCallFragment.person = data as PP_PersonData
                        (requestCallFragment.viewModel2 as RequestCallViewModel)
                            .launchRequestCall(requestCallFragment.person!!.accountId)
                        // Returning here skips the close below, so only a successful result with
                        // non-null data keeps the fragment open.
                        return
                    }
                }
                requestCallFragment.closeFragment()
            }
            else -> {
                val lmf = fragment as LiMeListFragment
                if (requestResult.success) {
                    val followingList: MutableList<LiMeMultiPlayerFollowingAnchor> = ArrayList()
                    val anchors = requestResult.data as List<LiMeMultiPlayerFollowingAnchor?>?
                    if (anchors != null) {
                        for (followingAnchor in anchors) {
                            // An anchor is kept only if its mode is allowed: a multi anchor needs
                            // isMultiAllowed, and any other anchor needs isSingleAllowed.
                            if (followingAnchor!!.isMulti) {
                                if (UserSession.isMultiAllowed()) {
                                    followingList.add(followingAnchor)
                                }
                            } else {
                                if (UserSession.isSingleAllowed()) {
                                    followingList.add(followingAnchor)
                                }
                            }
                        }
                    }
                    lmf.anchorAdapter?.setItems(followingList)
                    // The follow list is hidden when no anchor survives the filter, which includes
                    // null data. A failed result leaves both the adapter and the list's visibility
                    // untouched.
                    if (followingList.isEmpty()) {
                        (lmf.binding as FragmentLimeListBinding).rcFollowAnchor.setGone()
                    } else {
                        (lmf.binding as FragmentLimeListBinding).rcFollowAnchor.setVisible()
                    }
                }
            }

        }

    }
}
