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

    /**
     * Shows the status with the other arguments at their defaults. limit, the smallest package a
     * caller wants offered, goes as the third argument (RechargeDialog's minCoins).
     */
    fun showStatusWithDefaults(limit: Int = 0) = showStatus(type = limit)

    /**
     * Shows a host's status from a compiled defaults call: each set bit of mask leaves that
     * argument at its default (1 show, 2 type, 4 message, 8 imageRes). A null host shows nothing.
     */
    object DialogHostDefaults {
        @JvmStatic
        fun showStatusWithDefaults(
            host: DialogHost?,
            show: Boolean = false,
            type: Int = 0,
            message: String? = null,
            imageRes: Int = 0,
            mask: Int = 15,
            priority: Int = 0
        ) {
            host ?: return
            host.showStatus(
                show = if (mask and 1 != 0) false else show,
                message = if (mask and 4 != 0) null else message,
                type = if (mask and 2 != 0) 0 else type,
                imageRes = if (mask and 8 != 0) 0 else imageRes
            )
        }
    }

    /** The same as DialogHostDefaults, under the name some callers use. */
    object Defaults {
        @JvmStatic
        fun showStatusWithDefaults(
            host: DialogHost?,
            show: Boolean = false,
            type: Int = 0,
            message: String? = null,
            imageRes: Int = 0,
            mask: Int = 15
        ) = DialogHostDefaults.showStatusWithDefaults(host, show, type, message, imageRes, mask)
    }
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

    companion object {
        /** Shows host's status with every argument at its default, as host.showStatus(). */
        @JvmStatic
        fun showStatusWithDefaults(host: DialogHost) = host.showStatus()
    }
}
