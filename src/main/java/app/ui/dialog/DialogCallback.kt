package app.ui.dialog

/**
 * Callbacks for dialog dismissal.
 */
interface DialogCallback {

    fun isDismissable(): Boolean

    fun onDismissed()
}
