/*
 * Handles one callback per fixed case index. Two cases post successful results to view-model
 * LiveData, one turns window insets into a fragment's keyboard height, and the last shows a
 * recharge error as a toast.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.RequestResult
import androidx.core.view.WindowInsetsCompat
import app.loading.ErrorInfo2
import app.base.model.success
import base.BaseBindingFragment
import app.viewmodel3.LoginRegisterViewModel
import app.download.ToastUtil
import com.cytalix.uilib.R
import com.cytalix.uilib.dialog.RechargeDialog
import com.cytalix.uselib.bianjava.AppStatus
import com.cytalix.uselib.bianjava.PP_PersonData

class ChatStatusLambda(
    private val owner: Any,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> (owner as MessageChatFragmentVM).personData.postValue(success(p1 as PP_PersonData?) as RequestResult<Nothing>)
            1 -> (owner as LoginRegisterViewModel).appStatusResult.postValue((success(p1 as AppStatus?) as RequestResult<Nothing>))
            2 -> {
                val insets = p1 as WindowInsetsCompat
                // IME bottom inset, minus the navigation bar when it is visible
                var bottom = insets.getInsets(8).bottom
                // For example, an IME inset of 900 with a 120 navigation bar gives 780. When the
                // keyboard is hidden, 0 minus 120 is negative, so the result is clamped to 0.
                if (insets.isVisible(2)) {
                    bottom -= insets.getInsets(2).bottom
                }
                (owner as BaseBindingFragment<*>).keyboardHeight = if (bottom < 0) 0 else bottom
            }

            else -> (owner as RechargeDialog).let {
                val m = (p1 as ErrorInfo2).errorMsg
                // A null or empty message falls back to the generic recharge-failed string, so the
                // toast is skipped only when that resource itself is empty.
                val k =
                    if (m.isNullOrEmpty()) it.context.getString(R.string.recharge_failed) else m
                if (k.isNotEmpty()) ToastUtil.show(k)
            }
        }
    }
}
