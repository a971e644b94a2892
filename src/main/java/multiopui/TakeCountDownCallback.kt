package multiopui

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.quadaria.lime_lib.LiMeDelegate

/**
 * The private call's countdown dialog closed (its countdown ended): the call starts with data,
 * while the room screen is still there.
 */
class TakeCountDownCallback(
    private val fragment: Fragment,
    private val data: PP_EnterPriChaData?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val enterData = data ?: return
        if (fragment.isAdded) {
            LiMeDelegate.goPriCha(enterData)
        }
    }
}
