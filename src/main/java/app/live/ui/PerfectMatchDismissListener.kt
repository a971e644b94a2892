package app.live.ui

import android.content.DialogInterface
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/**
 * The perfect-match dialog closed: the private call goes ahead with the take-anchor data the room
 * got for the match (nothing when none came).
 */
fun PriChaDismissListener(fragment: LiMeMultiOpFragment): DialogInterface.OnDismissListener =
    DialogInterface.OnDismissListener { dialog ->
        val data = fragment.takeAnchorData ?: return@OnDismissListener
        PriChaDismissListener(fragment, data).onDismiss(dialog)
    }
