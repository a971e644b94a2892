/*
 * Runs one deferred view action on a target chosen by kind: sizing the call animation view on
 * XQFragment, starting the SearchBar load animation, or showing the SVIP rewards dialog on the
 * main activity. The target is cast on each call, so the kind must match the object passed in.
 */
package app.callbacks

import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.search.SearchBar
import com.cytalix.uilib.act.QFMainActivity
import com.cytalix.uilib.dialog.SVipPurchaseRewardsDialog
import com.cytalix.uilib.frag.XQFragment

/**
 * 按 kind 分派的延迟动作：
 *   - 0：按 rlCall 的宽度调整 XQFragment 中 pagCall 的宽高
 *   - 1：交给 SearchBar 处理
 *   - 其他：显示 QFMainActivity 的 SVIP 购买奖励弹窗
 */
class ViewActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as XQFragment
            // Reads the laid-out width, so this needs rlCall already measured; before layout the
            // width is 0 and pagCall becomes just 30 dp wide.
            val width = fragment.binding!!.rlCall.width
            val height = fragment.binding!!.rlCall.height

            // pagCall is widened past rlCall by 30 dp.
            val newWidth = SizeUtils.dp2px(30f) + width

            val defaultHeight = 96f
            val defWidth = 296f
            // 高度按 296:96 的宽高比随宽度缩放
            val newHeight = newWidth / defWidth * defaultHeight
            val params = fragment.binding!!.pagCall.layoutParams
            params.width = newWidth
            // Truncation turns 126.49 into 126.
            params.height = newHeight.toInt()
                // Assigning the params back makes the view lay out again at the new size.
                fragment.binding!!.pagCall.layoutParams = params
            }
            // startOnLoadAnimation is the Material SearchBar's own load animation.
            1 -> {
                (target as SearchBar).startOnLoadAnimation()
            }
            else -> {
                val activity = target as QFMainActivity
            // The dialog is created once and kept on the activity for later runs.
            if (activity.svipRewardsDialog == null)
                activity.svipRewardsDialog = SVipPurchaseRewardsDialog(activity)
            // Repeated runs do not show the dialog again while it is already visible.
            if (activity.svipRewardsDialog?.isShowing != true) activity.svipRewardsDialog?.show()
            }
        }
    }
}
