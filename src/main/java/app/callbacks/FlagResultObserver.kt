/*
 * Observes any value and checks whether it is a RequestResult whose data equals true.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.base.model.RequestResult

/**
 * 结果回调：只判断 data 是否为 true，判断结果不被使用。
 */
class FlagResultObserver<T> : Observer<T> {
    /**
     * A value that is not a RequestResult gives null from the safe cast, which never equals true.
     */
    override fun onChanged(it: T) {
        (it as? RequestResult<*>)?.data == true
    }
}
