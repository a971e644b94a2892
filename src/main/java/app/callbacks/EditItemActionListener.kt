package app.callbacks

import app.dialog.ActionListener
import com.cytalix.uilib.frag.EditFragment

/**
 * The menu of a picture on the edit page (position in EditFragment.pictures): entry 0 makes it the
 * cover (moves it to index 0), entry 1 deletes it.
 */
class EditItemActionListener(private val fragment: EditFragment, private val position: Int) : ActionListener {
    override fun onPickerSelected(position: Int) {
        val pictures = fragment.pictures
        if (this.position !in pictures.indices) return
        when (position) {
            0 -> pictures.add(0, pictures.removeAt(this.position))
            1 -> pictures.removeAt(this.position)
            else -> return
        }
        fragment.refreshPictures()
    }
}
