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
import android.app.Dialog
import app.ui.dialog.DialogHost
import app.ui.view.LoadingDialog
import me.yokeyword.fragmentation.SupportActivity

/** Builds the loading dialog a web page shows while it works. */
object DialogArgs {
    /**
     * A loading dialog over [activity]. [message] is what the page is waiting for; the app's
     * loading dialog shows its animation only, so the text is not drawn.
     */
    @Suppress("UNUSED_PARAMETER")
    fun build(activity: SupportActivity, message: String): DialogHost = LoadingHost(LoadingDialog(activity))

    private class LoadingHost(private val loading: LoadingDialog) : DialogHost {
        override val dialog: Dialog
            get() = loading

        /** Shows the loading dialog (once); the arguments do not change it. */
        override fun showStatus(show: Boolean, message: String?, type: Int, imageRes: Int) {
            if (!loading.isShowing) {
                loading.show()
            }
        }

        override fun dismissDialog() {
            loading.dismiss()
        }
    }
}
