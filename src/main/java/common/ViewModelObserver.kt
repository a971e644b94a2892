package common

import androidx.lifecycle.Observer
import app.base.model.Event
import com.cytalix.toplib.top.TopActivity

/** Shows the activity's loading dialog while its view model's request runs, once per event. */
class ViewModelObserver(private val activity: TopActivity<*>) : Observer<Event<Boolean>> {
    override fun onChanged(value: Event<Boolean>) {
        if (value.handled) {
            return
        }
        value.handled = true
        if (value.content) {
            activity.showLoading(true)
        } else {
            activity.dismissLoading()
        }
    }
}
