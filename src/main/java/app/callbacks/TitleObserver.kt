package app.callbacks

import androidx.lifecycle.Observer
import app.download.ToastUtil
import com.cytalix.uilib.frag.EditFragment

/** Kind 0: titles posted by the edit page's view model are shown as toasts, like its messages. */
class TitleObserver(private val fragment: EditFragment, private val kind: Int) : Observer<String> {
    override fun onChanged(value: String) {
        ToastUtil.show(value)
    }
}
