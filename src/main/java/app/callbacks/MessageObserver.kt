package app.callbacks

import androidx.lifecycle.Observer
import app.download.ToastUtil
import com.cytalix.uilib.frag.EditFragment

/** Messages of the edit page's view model are shown as toasts. */
class MessageObserver(private val fragment: EditFragment) : Observer<String> {
    override fun onChanged(value: String) {
        ToastUtil.show(value)
    }
}
