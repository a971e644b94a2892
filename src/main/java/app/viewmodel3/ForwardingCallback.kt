/*
 * Function object that pushes one value into a view model's LiveData, choosing the target by kind.
 * Kind 0 sets a String on a LoginRegisterViewModel's accountMessage. Any other kind wraps a
 * PP_PersonData list with success for a SearchViewModel's recommendPersonResult.
 */
package app.viewmodel3

import app.base.model.success
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.PP_PersonData

class ForwardingCallback(
    private val target: BaseViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as LoginRegisterViewModel).accountMessage.setValue(value as String)

            else -> {
                val target = target as SearchViewModel
                target.recommendPersonResult.setValue(success(value as MutableList<PP_PersonData>))
            }
        }
    }
}
