/*
 * On any click, hides the task view's open background and the given cancel view.
 */
package app.live.ui2

import android.view.View
import app.ui.setGone
import com.quadaria.lime_lib.v.LiveTaskView

class CancelClickListener(
    val liveTaskView: LiveTaskView,
    val cancelView: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        liveTaskView.binding.openBg.setGone()
        cancelView.setGone()
    }
}
