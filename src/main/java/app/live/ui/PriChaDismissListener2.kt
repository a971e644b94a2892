/*
 * When the dialog it is attached to is dismissed, marks the given PP_EnterPriChaData with call
 * type 3 and source "live", then opens private chat through LiMeDelegate. The fields are written
 * on the passed object itself, so the caller's instance is changed.
 */
package app.live.ui

import android.content.DialogInterface
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.PP_EnterPriChaData

/** 弹窗消失后以 live 来源进入私聊 */
 class PriChaDismissListener2(
    private val fragment: LiMeVideoOpFragment,
    private val priChaData: PP_EnterPriChaData,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        priChaData.callType = 3
        priChaData.from = "live"
        LiMeDelegate.goPriCha(priChaData)
    }
}
