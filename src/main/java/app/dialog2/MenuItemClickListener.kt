/*
 * Handles taps on the menu dialog's items. Index 0 toggles the danmu setting in place, index 1 is
 * passed to the dialog, and any other index does nothing.
 */
package app.dialog2

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.databinding.LiveItemMenuBinding
import com.quadaria.lime_lib.dialog.LiMeMenuDialog
import app.actions.UserSession
import app.download.ToastUtil
import event.bus.EventBusHelper
import event.bus.EventMessage

class MenuItemClickListener(private val index: Int, private val binding: LiveItemMenuBinding, private val adapter: LiMeMenuDialog.MenuAdapter, private val dialog: LiMeMenuDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 0) {
            // The toggle negates the value read before the write.
            val enabled = !UserSession.isDanmuEnabled()
            SPUtils.getInstance("YHManager").put("isShowCircular", enabled)
            // Other event bus subscribers are told the setting changed.
            EventBusHelper.post(EventMessage("EVENT_GIFT_DANMU_OFF_ON", null))
            // isDanmuEnabled is read again after the write, so the icon level (0 on, 1 off) and
            // the toast follow whatever it now reports.
            binding.ivMenu.setImageLevel(if (UserSession.isDanmuEnabled()) 0 else 1)
            if (UserSession.isDanmuEnabled()) {
                ToastUtil.show(adapter.context.getString(R.string.broadcast_on))
            } else {
                ToastUtil.show(adapter.context.getString(R.string.broadcast_off))
            }
        } else if (index == 1) {
            dialog.onItemClick(index)
        }
    }
}
