package popup

import android.view.View
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/**
 * "Take her" in the go-private dialog of the multi-beam room (kind 1): the anchor becomes the one
 * to take, and the take-anchor request follows once the camera and mic may be used.
 */
class PriChaCallback(
    private val kind: Int,
    private val fragment: LiMeMultiOpFragment,
    private val anchor: LiMeMultiAnchor
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                fragment.takeAnchor = anchor
                // Set before the permission check so onPermissionGranted resumes taking the anchor.
                fragment.clickAction = 1
                if (fragment.checkPermission()) {
                    fragment.requestTakeAnchor()
                }
            }
        }
    }
}
