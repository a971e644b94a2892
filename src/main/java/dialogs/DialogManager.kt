package dialogs

import android.app.Dialog

/**
 * Keeps the dialogs and popups one screen shows, under a name per screen, so the screen can close
 * them all at once when it goes.
 */
class DialogManager private constructor(val name: String) {

    companion object {
        private val managers = HashMap<String, DialogManager>()

        /** The manager of the screen called name, made on first use. */
        @JvmStatic
        fun get(name: String): DialogManager = managers.getOrPut(name) { DialogManager(name) }
    }

    private val showing = ArrayList<Dialog>()

    /** Shows dialog; with dismissOthers the ones shown before are closed first. */
    fun showDialog(dialog: Dialog?, dismissOthers: Boolean) {
        if (dialog == null) return
        if (dismissOthers) {
            showing.filter { it !== dialog }.forEach { it.dismiss() }
            showing.retainAll { it === dialog }
        }
        if (!dialog.isShowing) dialog.show()
        if (!showing.contains(dialog)) showing.add(dialog)
    }

    /** Shows a popup dialog the same way as [showDialog]. */
    fun showPopup(dialog: Dialog?, dismissOthers: Boolean) = showDialog(dialog, dismissOthers)

    /** Closes a popup shown through this manager. */
    fun dismissPopup(dialog: Dialog?) {
        if (dialog == null) return
        showing.remove(dialog)
        if (dialog.isShowing) dialog.dismiss()
    }

    /** Forgets a dialog that closed by itself. */
    fun onDialogDismissed(dialog: Dialog?) {
        showing.remove(dialog)
    }

    /** Closes every dialog and popup shown through this manager. */
    fun dismissAll() {
        val all = ArrayList(showing)
        showing.clear()
        all.forEach { if (it.isShowing) it.dismiss() }
    }
}
