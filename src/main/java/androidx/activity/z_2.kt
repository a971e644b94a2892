/*
 * Dispatches one argument by a: each branch casts b and o to its own types, so a mismatch throws
 * ClassCastException, and any a other than 0, 1 or 2 takes the last branch.
 */
package androidx.activity

import app.viewmodel.call.DLEndFragmentVM
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import kotlin.jvm.internal.Lambda
import app.loading.ErrorInfo2
import state.UiStates
import app.viewmodel3.AccountViewModel
import app.viewmodel3.HmdListViewModel

class z_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
     override fun invoke(o: Any?) {

         when (a) {
             // If no callback in c is enabled, findLast returns null and nothing runs.
             0 -> {
                 val backEvent = o as BackEventCompat
                 val dispatcher = b as OnBackPressedDispatcher
                 // Forward progress to the callback at the top of the stack.
                 dispatcher.c.findLast { it.isEnabled }?.handleOnBackProgressed(backEvent)
             }

             1 -> {
                 // The cast result is unused; it only checks that o is an ErrorInfo2 before
                 // hmdList gets an empty list.
                 o as ErrorInfo2
                 val viewModel = b as HmdListViewModel
                 viewModel.hmdList.j(emptyList())
             }

             2 -> {
                 val error = o as ErrorInfo2
                 val viewModel = b as AccountViewModel
                 viewModel.accountState.j(UiStates.wrapError(viewModel, error.code, null, 6))
             }

             else -> {
                 val data = o as PP_EnterPriChaData?
                 (b as DLEndFragmentVM).enterPriChaData.j(UiStates.wrap(data))
             }
         }

    }

}
