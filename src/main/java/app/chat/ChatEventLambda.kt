/*
 * Delivers one callback, chosen by a fixed case index, to an owner cast to that case's type. The
 * cases are posting anchor info as a success, logging and posting a token failure, posting an
 * empty list on error, or opening a recharge web page.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.RequestResult
import app.loading.ErrorInfo2
import logging.Logger
import app.base.model.failure
import app.base.model.success
import app.viewmodel3.LoginRegisterViewModel
import app.viewmodel3.MainViewModel
import com.cytalix.uilib.dialog.RechargeDialog
import com.cytalix.uselib.bianjava.AnchorInfoWithMoment
import com.cytalix.uselib.dialog.RechargeWebDialog

class ChatEventLambda(
    private val owner: Any,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> (owner as MessageChatFragmentVM).anchorInfo.postValue(success(p1 as AnchorInfoWithMoment?) as RequestResult<Nothing>)
            1 -> {
                val error = p1 as ErrorInfo2
                Logger.log(error.toString())
                (owner as LoginRegisterViewModel).tokenResult.postValue(
                    failure(owner, error.errorCode, null)
                )
            }

            2 -> {
                // The error is cast but not otherwise used, and any failure clears the list by
                // posting an empty one.
                p1 as ErrorInfo2
                (owner as MainViewModel).hmdDataList.postValue(emptyList())
            }

            else -> (owner as RechargeDialog).let {
                // The web dialog opens only while the recharge dialog is still showing and a URL
                // was returned.
                val url = p1 as String?
                if (it.isShowing && url != null) {
                    RechargeWebDialog(it.context, url).show()
                }
            }
        }
    }
}
