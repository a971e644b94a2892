/*
 * Opens the update dialog's app version address through an ACTION_VIEW intent started from the
 * dialog's activity whenever the bound view is clicked.
 */
package app.dialog.gift

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cytalix.uilib.dialog.AppUpdateDialog

class AppUpdateClickListener(private val dialog: AppUpdateDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = dialog.activity
        val uri = Uri.parse(dialog.appVersion.appAddr)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }
}
