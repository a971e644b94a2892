package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.download.ToastUtil

/** Checks and asks for runtime permissions on behalf of a screen. */
object PermissionUtils {
    /** Request code of the permission requests made here. */
    const val REQUEST_CODE = 0x50

    /** True when every one of perms is granted to the app. */
    @JvmStatic
    fun hasPermissions(context: Context, vararg perms: String): Boolean =
        perms.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Asks for the perms not granted yet, from fragment, whose onRequestPermissionsResult gets the
     * answer; rationale is shown first when the system says the user needs an explanation.
     */
    @JvmStatic
    fun requestPermissions(fragment: Fragment, rationale: String, vararg perms: String) {
        val missing = perms.filter {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return
        if (missing.any { fragment.shouldShowRequestPermissionRationale(it) }) {
            ToastUtil.show(rationale)
        }
        fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
    }
}
