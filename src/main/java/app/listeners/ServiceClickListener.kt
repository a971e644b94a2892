/*
 * Click handler with five modes. They are a conversations toolbar action, showing page 1 of the
 * password screen, starting the foreground service from the home activity, hiding a gift dialog's
 * count lists, or running an audience dialog's click action.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.quadaria.lime_lib.dialog.LiMeAudienceDialog
import com.cytalix.imlib.frag.ConversationsFragment
import com.cytalix.qifei.HomeActivity
import com.cytalix.uilib.ForegroundServiceTest
import com.cytalix.uilib.frag.ChangePasswordFragment
import com.cytalix.uselib.dialog.SendGiftDialog

class ServiceClickListener(
    val target: View.OnCreateContextMenuListener,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (mode) {
            0 -> ConversationsFragment.onToolbarActionClick(target as ConversationsFragment)
            1 -> (target as ChangePasswordFragment).showPage(1)
            2 -> {
                val context: Context = target as HomeActivity
                val intent = Intent(context.applicationContext, ForegroundServiceTest::class.java)
                // Below API 26 (Android O), the service is not started and the click has no
                // effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startService(intent)
                }
            }
            3 -> (target as SendGiftDialog).hideCountLists()
            else -> (target as LiMeAudienceDialog).onClickAction.invoke()
        }
    }
}
