package loading

import android.app.Activity
import app.ui.dialog.DialogHost
import app.ui.view.LoadingDialog

/**
 * Builds the loading dialog a page shows while it loads, as a DialogHost. msg is what the page is
 * loading; the loading dialog shows only its animation, so the text is not shown.
 */
object DialogArgs {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun build(activity: Activity, msg: String?): DialogHost = LoadingDialogHost(LoadingDialog(activity))

    /** The loading dialog as a host: any status shows it, dismissDialog closes it. */
    private class LoadingDialogHost(override val dialog: LoadingDialog) : DialogHost {
        override fun showStatus(show: Boolean, message: String?, type: Int, imageRes: Int) {
            if (!dialog.isShowing) dialog.show()
        }

        override fun dismissDialog() {
            dialog.dismiss()
        }
    }
}
