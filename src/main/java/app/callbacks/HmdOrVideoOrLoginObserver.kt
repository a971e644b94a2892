package app.callbacks

import account.LoginHelper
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
import common.AccountStore
import ext.ViewExt
import ih.CoroutineLauncher
import jm.Tips
import app.base.model.RequestResult
import session.SessionManager
import app.download.ToastUtil

/**
 * kind 0 handles item removal in HMDFragment, 1 hands the result to VideoInFragment, and any other
 * kind handles login in DLActivity. The value must always be a RequestResult.
 */
class HmdOrVideoOrLoginObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        val response = value as RequestResult<*>
        when (kind) {
            0 -> {
                val fragment = target as HMDFragment
                if (response.isSuccess) {
                    val position = response.data as Int?
                    if (position != null) {
                        val index = position.toInt()
                        // An out-of-range index throws here and is only printed. The empty-state
                        // check below still runs.
                        try {
                            fragment.hmdAdapter?.items?.removeAt(index)
                            fragment.hmdAdapter?.notifyItemRemoved(index)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The blank space is shown when the adapter or its items are null, as well
                        // as when they are empty.
                        val items = fragment.hmdAdapter?.items
                        val blankspace = (fragment.binding as FragmentHmdBinding).blankspace
                        if (items != null && items.isNotEmpty()) {
                            ViewExt.hide(blankspace)
                        } else {
                            ViewExt.show(blankspace)
                        }
                    }
                }
            }

            1 -> {
                val fragment = target as VideoInFragment
                // The response goes over unchecked, so both success and failure are handled inside
                // the coroutine.
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    ih.v0_2.a,
                    null,
                    VideoInFragment.LoadListCoroutine(fragment, response, null),
                    2,
                )
            }

            else -> {
                val activity = target as DLActivity
                if (response.isSuccess) {
                    val loginData = response.data as PP_LoginRspData?
                    if (loginData != null) {
                        // A successful response with null data does nothing. One without a user
                        // shows an error toast instead of logging in.
                        if (loginData.user != null) {
                            val user = loginData.user
                            // The credentials entered in the activity are copied onto the user
                            // before the login data is saved.
                            user?.loginAccount = user?.email
                            user?.loginPassword = activity.password
                            AccountStore.saveAccount(activity.email, activity.password)
                            LoginHelper.saveLoginData(loginData, false)
                            SessionManager.reset()
                            PP_SseDelegate.endConnect()
                            com.blankj.utilcode.util.a_2.a()
                            activity.startActivity(Intent(activity, QFMainActivity::class.java))
                        } else {
                            ToastUtil.show(activity.getString(R.string.uilib_a_dl1))
                        }
                    }
                } else {
                    // Falls back to the no-network tip when the message is null.
                    ToastUtil.show(response.message ?: Tips.tips_no_network)
                }
            }
        }
    }
}
