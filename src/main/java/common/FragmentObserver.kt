package common

import androidx.lifecycle.Observer
import app.base.model.Event
import base.BaseBindingFragment

/** Shows the fragment's loading dialog while its view model's request runs, once per event. */
class FragmentObserver(private val fragment: BaseBindingFragment<*>) : Observer<Event<Boolean>> {
    override fun onChanged(value: Event<Boolean>) {
        if (value.handled) {
            return
        }
        value.handled = true
        if (value.content) {
            fragment.showLoading()
        } else {
            fragment.dismissLoading()
        }
    }
}
