package app.live.ui

import android.content.DialogInterface
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.PP_EnterPriChaData

/** On dismiss, marks the data as call type 2 from "multi-beam" and passes it to LiMeDelegate.goPriCha. */
fun PriChaDismissListener(fragment: LiMeMultiOpFragment, priChaData: PP_EnterPriChaData): DialogInterface.OnDismissListener =
    DialogInterface.OnDismissListener {
        // The fields are set on the passed object itself before it is handed on, so the caller's
        // instance changes too.
        with(priChaData) {
            callType = 2
            from = "multi-beam"
        }
        LiMeDelegate.goPriCha(priChaData);
    }
