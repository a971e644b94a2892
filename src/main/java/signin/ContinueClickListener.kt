package signin

import android.view.View
import com.cytalix.uilib.act.DLActivity

/**
 * The continue button of the sign-in email page (kind 2, the only one used): goes on to the next
 * page of DLActivity's pager, the password page.
 */
class ContinueClickListener(
    private val activity: DLActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val pager = activity.viewBinding.vpSignIn
        pager.setCurrentItem(pager.currentItem + 1, true)
    }
}
