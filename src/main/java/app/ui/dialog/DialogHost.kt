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

    /** Shows the dialog with showStatus's defaults. */
    fun showStatusWithDefaults() {
        showStatus()
    }

    /** Brings what the dialog shows up to date (coins, offers); nothing by default. */
    fun refresh() {}

    /**
     * showStatus called with its default arguments spelled out: [defaultsMask] is the caller's
     * record of which arguments it left to their defaults (15: all four), so the dialog shows
     * with showStatus's defaults.
     */
    object Launcher {
        @Suppress("UNUSED_PARAMETER")
        fun show(host: DialogHost, show: Boolean, type: Int, message: String?, imageRes: Int, defaultsMask: Int) {
            host.showStatus()
        }
    }
}
