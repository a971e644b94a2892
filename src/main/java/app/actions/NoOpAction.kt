/*
 * Callback that takes no arguments; invoking it only reads the fragment's class and has no visible
 * effect.
 */
package app.actions

import binding.ViewBindingBase
import app.base.model.BaseViewModel
import com.cytalix.uselib.app.TopPmFragment

internal class NoOpAction(
    private val fragment: TopPmFragment<*, *>
) : Function0<Unit> {
    override fun invoke() {
        fragment.javaClass
    }
}
