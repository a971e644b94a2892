/*
 * Posts one result to a view model chosen by a fixed case index: a follow outcome, a token string,
 * or an HMDData list.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.BaseViewModel
import app.base.model.RequestResult
import com.cytalix.uselib.bianjava.HMDData
import app.loading.ErrorInfo2
import app.base.model.success
import app.viewmodel3.LoginRegisterViewModel
import app.viewmodel3.MainViewModel

class ChatUpdateLambda(
    private val owner: BaseViewModel,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // A follow error with code -53 is reported as success(true), and any other code as
            // success(false).
            0 -> (owner as MessageChatFragmentVM).followSuccess.postValue(if ((p1 as ErrorInfo2).errorCode == -53) (success(true)) else (success(false)))
            1 -> (owner as LoginRegisterViewModel).tokenResult.postValue(success(p1 as String?) as RequestResult<String>)
            else -> (owner as MainViewModel).hmdDataList.postValue(p1 as List<HMDData>?)
        }
    }
}
