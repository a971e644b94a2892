package app.observers

import androidx.lifecycle.Observer
import com.cytalix.uilib.frag.EditFragment

/** Kind 1: the profile save's outcome; a success updates the session and closes the edit page. */
class FlagObserver(private val fragment: EditFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        EditFragment.onSaveResult(fragment, value)
    }
}
