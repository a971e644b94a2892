/*
 * Forwards a following-row tap to the adapter's onItemClick with the position and person captured
 * at bind time.
 */
package app.moment.ui

import android.view.View
import com.cytalix.uselib.bianjava.PP_PersonData

class PersonClickListener(
    private val adapter: FollowingAdapter,
    private val position: Int,
    private val item: PP_PersonData
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.onItemClick.invoke(position, item)
    }
}
