/*
 * Appends each non-null URL it observes to the session's picture list, when one exists, and then
 * redraws the fragment's pictures.
 */
package app.callbacks

import androidx.lifecycle.Observer

import com.cytalix.uilib.frag.EditFragment

import app.actions.UserSession

class PictureAddObserver(@JvmField val fragment: EditFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val url = t as String?
        if (url != null) {
            (UserSession.getPersonData()?.pictures?.picture)?.add(url)
            fragment.refreshPictures()
        }
    }
}
