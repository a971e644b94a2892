package app.ui.dialog

import android.app.Dialog

/**
 * Host of a dialog and its status display.
 */
interface DialogHost {

    /**
     * Shows a status dialog with the specified parameters.
     *
     * @param show Whether to show or hide the dialog
     * @param message The status message to display
     * @param type The type of status
     * @param imageRes The image resource ID to show
     */
    fun showStatus(
        show: Boolean = false,
        message: String? = null,
        type: Int = 0,
        imageRes: Int = 0
    )

    /**
     * Dismisses the dialog.
     */
    fun dismissDialog()

    /**
     * Gets the dialog instance.
     */
    val dialog: Dialog
}
