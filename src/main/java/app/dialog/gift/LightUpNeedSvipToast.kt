/*
 * Shows a toast whose text is the light_up_need_svip string, resolved through the gift wall
 * details dialog.
 */
package app.dialog.gift

import app.download.ToastUtil
import com.cytalix.uilib.dialog.GiftWallDetailsDialog
import com.cytalix.uselib.R

class LightUpNeedSvipToast(
    private val dialog: GiftWallDetailsDialog
) {
    fun show() {
        val message = dialog.getString(R.string.light_up_need_svip)
        ToastUtil.show(message)
    }
}
