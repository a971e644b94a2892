/*
 * Starts a search when the keyboard's search action is pressed, after setting SearchFragment's
 * shared searchType to 1. It returns true to consume that action, and other actions fall through
 * to default handling.
 */
package app.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.cytalix.uilib.frag.SearchFragment

class SearchEditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchFragment.searchType = 1
            fragment.requestSearch(true)
            return true
        }
        return false
    }
}
