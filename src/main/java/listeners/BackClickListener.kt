package listeners

import android.view.View
import com.cytalix.uilib.frag.ChangePasswordFragment

/** The change-password screen's back arrow (kind 1): steps back a page, or leaves from the first. */
class BackClickListener(private val fragment: ChangePasswordFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.goBack()
    }
}
