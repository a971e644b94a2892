package app.viewmodel3

import app.base.model.BaseViewModel
import app.download.ToastUtil
import app.loading.ErrorInfo2
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uilib.R
import com.cytalix.uilib.dialog.SVipPaymentDialog

/**
 * Error and result callbacks merged into one class; [kind] selects the handler.
 */
class ResultHandlerLambda(
    private val owner: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The published failure always uses the default code, not the server's errorCode.
                val errorInfo = o as ErrorInfo2
                (owner as PersonListViewModel).personList.value = app.base.model.ResultFactory.failure(owner)
            }
            1 -> {
                // Kind 1 passes the server's error code through.
                val errorInfo = o as ErrorInfo2
                (owner as AccountViewModel).resultLiveData.value = app.base.model.ResultFactory.failure(owner, errorInfo.errorCode)
            }
            2 -> {
                val result = o as Boolean
                // The quick gift is sent only when the result is false.
                if (!result) {
                    (owner as LiMeVideoOpFragment).sendQuickGift(true)
                }
            }
            else -> {
                // owner must be a SVipPaymentDialog here only when errorMsg is empty.
                val errorInfo = o as ErrorInfo2
                // fall back to the generic message when the server sent none
                val hint = if (errorInfo.errorMsg.isNullOrEmpty()) {
                    (owner as SVipPaymentDialog).context?.getString(R.string.recharge_failed)
                } else {
                    errorInfo.errorMsg
                }
                // The context may be null, which leaves hint null, and then no toast is shown.
                if (!hint.isNullOrEmpty()) {
                    ToastUtil.show(hint)
                }
            }
        }
    }
}
