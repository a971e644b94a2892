/*
 * One click listener type serves three adapters, and `kind` chooses the casts. With 0, `adapter`
 * must be a `CommentNotifyAdapter` and `payload` a `CommentEntity`. With 1, they must be a
 * `RecordAdapter` and a `Recored`. Any other kind needs a `SvipFeatureTabAdapter` and a
 * `SvipFeatureTabBean`. Pairing the wrong adapter with a kind fails with `ClassCastException` at
 * click time.
 */
package app.moment.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SvipFeatureTabAdapter
import app.lime.audience.RecordAdapter
import app.ui2.MomentHelper
import com.cytalix.uselib.bianjava.CommentEntity
import com.cytalix.uselib.bianjava.multi.Recored
import vip.beans.SvipFeatureTabBean

internal class ClickDispatcher(
    private val adapter: RecyclerView.Adapter<*>,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val ca = adapter as CommentNotifyAdapter
                val comment = payload as CommentEntity
                // Opens the sender's profile, using the notify adapter's context.
                MomentHelper.openSenderProfile(ca.context, comment)
            }

            1 -> {
                val recordAdapter = adapter as RecordAdapter
                val record = payload as Recored
                recordAdapter.onItemClick.invoke(record)
            }

            else -> {
                val tabAdapter = adapter as SvipFeatureTabAdapter
                val bean = payload as SvipFeatureTabBean
                // The callback is nullable, so the click does nothing while `onItemSelected` is
                // unset.
                tabAdapter.onItemSelected?.invoke(bean)
            }
        }
    }
}
