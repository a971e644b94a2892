/*
 * Handles a tap on one star in StarDialog. A rating below 4 switches the dialog into a text-entry
 * layout. A rating of 4 or more stores a flag, opens the app's Play Store page in a new task and
 * dismisses the dialog. The adapter is refreshed afterwards in both cases.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.setGone
import app.ui.setMarginTop
import app.ui.setVisible
import com.blankj.utilcode.util.r_2
import com.blankj.utilcode.util.t_2
import com.cytalix.uselib.dialog.StarDialog

class StarRatingClickListener(
    private val holder: StarDialog.StarAdapter,
    private val rating: Int, private val dialog: StarDialog
): View.OnClickListener {
    override fun onClick(v: View) {
        // Tapping the star that is already selected steps the selection back by one, so tapping 3
        // while 3 is selected selects 2.
        holder.selectedIndex = if (holder.selectedIndex == rating) rating-1 else rating
        if (rating < 4) {
            dialog.viewBinding.apply {
                viewBg.isSelected = true
                setMarginTop(t_2.a(36), recyclerview)
                group.setGone()
                edContent.setVisible()
                tvDone.setVisible()
                ivRen.setGone()
            }
        } else {
            r_2.b().j("IS_FIVE_STAR", true)
            val context = holder.context
            val url = "https://play.google.com/store/apps/details?id=" + context.packageName
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            dialog.dismiss()
        }
        holder.notifyDataSetChanged()
    }
}
