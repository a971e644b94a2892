package loading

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
