/*
 * Handles a callback for one of several view models chosen by kind. Kind 0 calls j with false on
 * the report view model's doneLiveData. Kind 1 calls j on registerResult with a failure built from
 * the error's code and message. Any other kind launches FollowedAnchorsContinuation with the
 * returned list through CoroutineLauncher.
 */
package app.chat

import androidx.lifecycle.w0_2
import app.base.model.BaseViewModel
import app.coroutines.CoroutineLauncher
import app.loading.ErrorInfo2
import app.viewmodel3.FollowedAnchorsContinuation
import app.viewmodel3.LoginRegisterViewModel
import app.viewmodel3.MainViewModel
import kotlin.jvm.internal.Lambda

class StatusLambda(val owner: app.loading.BaseViewModel, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val errorInfo = p1 as ErrorInfo2
                (owner as ReportViewModel).doneLiveData.j(false)
            }
            1 -> {
                val errorInfo = p1 as ErrorInfo2
                val vm = owner as LoginRegisterViewModel
                vm.registerResult.j(
                    BaseViewModel.failure(vm, errorInfo.errorCode, errorInfo.errorMsg, 4))
            }
            else -> {
                val contacts = p1 as List<*>?
                if (contacts != null) {
                    val mainViewModel = owner as MainViewModel
                    CoroutineLauncher.launch(
                        w0_2.a(mainViewModel),
                        null,
                        null,
                        FollowedAnchorsContinuation(contacts, null),
                        3
                    )
                }
            }
        }
    }
}
