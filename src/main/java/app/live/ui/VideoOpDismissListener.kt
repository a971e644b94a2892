/*
 * The delay is 1000 * 20 ms, that is 20 000 ms, and any status other than 1 schedules nothing.
 */
package app.live.ui

import android.content.DialogInterface
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import app.actions.UserSession

/** On dismiss, when the status is 1, posts hideResultRunnable after 20 seconds. */
fun VideoOpDismissListener(fragment: LiMeVideoOpFragment): DialogInterface.OnDismissListener =
    DialogInterface.OnDismissListener { _ ->
        if (UserSession.status == 1) {
            // Each qualifying dismiss adds another post, and pending posts of the runnable are not
            // removed here.
            fragment.workHandler.postDelayed(
                fragment.hideResultRunnable,
                (1000 * 20).toLong()
            )
        }
    }
