/*
 * Routes a click to one of two unrelated adapters, chosen by `type`. With `type` 0, `owner` must
 * be a `CommentAdapter2` and `payload` a `CommentEntity`. Any other `type` needs a
 * `RechargeAdapter` and a `PP_PPConfigData`. A mismatched pair throws `ClassCastException` only
 * when the view is clicked.
 */
package app.moment.ui

import android.view.View
import app.adapter.RechargeAdapter
import app.base.BaseListAdapter
import app.ui2.MomentHelper
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.PP_PPConfigData

internal class ActionClickListener(
    private val type: Int,
    private val payload: Any,
    private val owner: BaseListAdapter<*, *>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Type 0 hands the adapter's context and the comment to `MomentHelper.openProfile`
                // with the flag set to true.
                val ca = owner as CommentAdapter2
                val comment = payload as CommentEntity
                MomentHelper.openProfile(ca.context, comment, true)
            }

            else -> {
                val adapter = owner as RechargeAdapter
                val configData = payload as PP_PPConfigData
                // `payConfig!!` throws `NullPointerException` on click if the adapter has no
                // config set at that time.
                adapter.onItemClick.invoke(adapter.payConfig!!, configData)
            }
        }
    }
}
