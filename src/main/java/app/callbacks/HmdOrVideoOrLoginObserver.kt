/*
 * Observes RequestResult values and handles them by kind. Kind 0 removes the item at the returned
 * index from an HMDFragment list and toggles its empty placeholder. Kind 1 passes the result to
 * VideoInFragment.loadList on a background coroutine. Any other kind completes a DLActivity login:
 * it stores the entered credentials and login data, closes the IM and push connections, finishes
 * every activity and starts QFMainActivity. Each branch casts target to its own type, so a
 * mismatched kind throws.
 */
package app.callbacks

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cytalix.uilib.R
import com.cytalix.uilib.act.DLActivity
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uilib.databinding.FragmentHmdBinding
import com.cytalix.uilib.frag.HMDFragment
import com.cytalix.uilib.frag.VideoInFragment
import com.cytalix.uselib.bianjava.PP_LoginRspData
import com.cytalix.uselib.net.push.PP_SseDelegate
import app.loading.HttpRequestDelegate
import app.ui.gone
import app.ui.visible
import app.avim.sync.AVIMManager
import com.blankj.utilcode.util.ActivityUtils
import com.cytalix.uselib.bianjava.PP_VideoShowData
import common.AccountStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import jm.Tips
import app.base.model.RequestResult
import app.download.ToastUtil

class HmdOrVideoOrLoginObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val response = value as RequestResult<*>
        when (kind) {
            0 -> {
                val fragment = target as HMDFragment
                if (response.success) {
                    val position = response.data as Int?
                    if (position != null) {
                        val index = position.toInt()
                        try {
                            // A stale or out-of-range index makes removeAt throw.
                            // notifyItemRemoved is then skipped, but the catch still falls through
                            // to the placeholder update below.
                            fragment.adapter?.items?.removeAt(index)
                            fragment.adapter?.notifyItemRemoved(index)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val items = fragment.adapter?.items
                        val blankspace = (fragment.binding as FragmentHmdBinding).blankspace
                        // The placeholder shows when the item list is null or empty, for example
                        // after the only remaining item is removed.
                        if (items != null && items.isNotEmpty()) {
                            blankspace.gone()
                        } else {
                            blankspace.visible()
                        }
                    }
                }
            }

            1 -> {
                val fragment = target as VideoInFragment
                // loadList runs on Dispatchers.Default, off the main thread, in the fragment's
                // lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    with(fragment) { loadList(response as RequestResult<List<PP_VideoShowData>?>) }
                }
            }

            else -> {
                val activity = target as DLActivity
                if (response.success) {
                    val loginData = response.data as PP_LoginRspData?
                    if (loginData != null) {
                        // A successful response that has no user shows an error string instead of
                        // logging in. A response with null data does nothing.
                        if (loginData.user != null) {
                            val user = loginData.user
                            user?.loginAccount = activity.email
                            user?.loginPassword = activity.password
                            AccountStore.saveAccount(activity.email, activity.password)
                            HttpRequestDelegate.saveLoginData(loginData, false)
                            // The old IM session and the SSE push connection are closed and all
                            // activities are finished before QFMainActivity is started from this
                            // activity.
                            AVIMManager.logout()
                            PP_SseDelegate.endConnect()
                            ActivityUtils.finishAllActivities()
                            activity.startActivity(Intent(activity, QFMainActivity::class.java))
                        } else {
                            ToastUtil.show(activity.getString(R.string.uilib_a_dl1))
                        }
                    }
                } else {
                    ToastUtil.show(response.message ?: Tips.tips_no_network)
                }
            }
        }
    }
}
