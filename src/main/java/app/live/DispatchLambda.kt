/*
 * Shared callback whose kind picks the target and the action. Kind 0 takes an ErrorInfo2 and gives
 * messageLiveData a failure result, and kind 1 gives ReportViewModel.doneLiveData true. Kind 2
 * gives registerResult a success that wraps the raw argument. Any other kind builds a
 * TranslateDanmuTask from a MsgData and a DLopFragment.
 */
package app.live

import app.base.model.failure
import app.base.model.success
import app.call.TranslateDanmuTask
import app.chat.ReportViewModel
import app.loading.ErrorInfo2
import app.viewmodel3.LoginRegisterViewModel
import com.blankj.utilcode.util.u_2
import com.cytalix.agoralib.MsgData
import com.cytalix.agoralib.frag.DLopFragment

class DispatchLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                arg as ErrorInfo2
                val vm = target as VideoOpViewModel
                vm.messageLiveData.j(vm.failure())
            }
            1 -> {
                arg as String
                val vm = target as ReportViewModel
                vm.doneLiveData.j(true)
            }
            2 -> {
                val vm = target as LoginRegisterViewModel
                vm.registerResult.j(vm.success(arg))
            }
            else -> {
                arg as MsgData
                val fragment = target as DLopFragment
                u_2.a(TranslateDanmuTask(arg, fragment))
            }
        }
    }
}
