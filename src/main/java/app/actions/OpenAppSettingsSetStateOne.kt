/*
 * Callback that opens the system app-details settings screen for the host activity's package, then
 * records 1 in the fragment's pendingAction. Any exception, including one from an unattached
 * fragment, is caught and printed.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import binding.ViewBindingBase
import app.base.model.BaseViewModel
import com.cytalix.uselib.app.TopPmFragment

internal class OpenAppSettingsSetStateOne(
    private val fragment: TopPmFragment<*, *>
) : Function0<Unit> {
    override fun invoke() {
        try {
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // Builds a "package:<packageName>" URI, which tells the details screen which app to
            // show.
            intent.data = Uri.fromParts(
                "package",
                fragment.requireActivity().applicationInfo.packageName,
                null
            )
            fragment.startActivity(intent)
            // Runs only after startActivity returns, so a failed launch leaves pendingAction
            // unchanged.
            fragment.pendingAction = 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
