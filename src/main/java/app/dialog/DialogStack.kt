package app.dialog

import android.app.Dialog
import java.util.HashMap

class DialogStack {

    private val dialogs = mutableListOf<Dialog>()

    /**
     * Records the dialog and shows it (unless it is showing). With cancel, every tracked dialog is
     * dismissed and forgotten first.
     */
    fun showDialog(dialog: Dialog?, cancel: Boolean) {
        if (cancel) {
            dismissAll()
        }
        dialog?.also {
            dialogs.add(it)
            if (!it.isShowing) it.show()
        }
    }

    fun dismissAll() {
        dialogs.forEach {
            it.dismiss()
        }
        dialogs.clear()
    }

    fun dismissDialog(dialog: Dialog?) {
        dialog?.dismiss()
        dialog?.also {
            dialogs.remove(it)
        }
    }

    /** dismissDialog under the shorter name some callers use. */
    fun dismiss(dialog: Dialog?) = dismissDialog(dialog)

    /** showDialog under the shorter name some callers use. */
    fun show(dialog: Dialog?, cancel: Boolean) = showDialog(dialog, cancel)

    fun showSingle(dialog: Dialog?, cancel: Boolean) {
        // A dialog already showing is neither tracked nor shown again, even when cancel is set.
        if (dialog?.isShowing == true) {
            return
        }
        if (cancel) {
            dismissAll()
        }
        dialog?.takeIf { !it.isShowing }?.also {
            dialogs.add(it)
            it.show()
        }
    }

    companion object {
        /** Dismisses every dialog tracked under [tag] (see DialogStackRegistry). */
        fun dismiss(tag: String) {
            DialogStackRegistry.getOrCreate(tag).dismissAll()
        }
    }

    object DialogStackRegistry {
        private val instances: HashMap<String, DialogStack?> = hashMapOf()

        fun getOrCreate(tag: String): DialogStack {
            return instances.getOrPut(key = tag, defaultValue = { DialogStack() })!!
        }

        /**
         * Leaves a null entry, which getOrPut treats as absent, so a later getOrCreate builds a
         * new stack.
         */
        fun release(tag: String) {
            instances[tag]?.dismissAll()
            instances[tag] = null
        }
    }
}
