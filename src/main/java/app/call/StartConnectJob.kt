package app.call

import com.cytalix.agoralib.frag.UserCallFragment
import com.cytalix.uselib.bianjava.PP_CallBean
import app.viewmodel.call.DLEndFragmentVM
import viewmodel.connectRoom
import kotlinx.coroutines.CoroutineScope

/** startConnectJob as the block of a launch. */
fun StartConnectJob(fragment: UserCallFragment): suspend CoroutineScope.() -> Unit = { startConnectJob(fragment) }

/**
 * Any failure while waiting or connecting propagates to the caller, since nothing here catches it.
 */
suspend fun startConnectJob(fragment: UserCallFragment) {
    // Waits before asking the view model to connect to the call room.
    kotlinx.coroutines.delay(5000L)
    // Throws ClassCastException if viewModel2 is not a DLEndFragmentVM.
    val vm = fragment.viewModel2 as DLEndFragmentVM
    val callBean: PP_CallBean? = fragment.callBean
    // A missing call bean or room id falls back to room 0.
    val roomId = callBean?.roomId ?: 0
    vm.launchRequest({ connectRoom(roomId) }, vm::initTrtcParam, vm::onInitTrtcListener)
}
