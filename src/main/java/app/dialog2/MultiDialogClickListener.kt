/*
 * Dispatches a click by type, casting owner and payload to match. Type 0 reports a PK top fan to
 * the contribution dialog, and 1 picks an anchor in the multi-op fragment. Other types pass a
 * district item to the adapter's onClick.
 */
package app.dialog2

import android.view.View
import app.adapter.DistrictAdapter
import com.quadaria.lime_lib.dialog.LiMeVideoPkContributionDialog
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan
import vip.beans.DistractBean

class MultiDialogClickListener(private val type: Int, private val owner: Any, private val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> { val d = owner as LiMeVideoPkContributionDialog; d.onTopFanClicked(payload as LiMeVideoPkTopFan) }
            // The anchor and operationType are stored before canOperate runs, so they stay set
            // even when the operation does not start.
            1 -> { val f = owner as LiMeMultiOpFragment; val anchor = payload as LiMeMultiAnchor; f.selectedAnchor = anchor; f.operationType = 1; if (f.canOperate()) f.startOperation() }
            else -> { val a = owner as DistrictAdapter; val item = payload as DistractBean; a.onClick.invoke(item) }
        }
    }
}
