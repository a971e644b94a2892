/*
 * Forwards a tap on a moment's text to the adapter's item click listener with the holder's current
 * position and the view ID, unless the trimmed text looks like it holds a link.
 */
package app.moment.ui

import android.view.View

import app.base.BaseListAdapter
import app.download.trimText

import com.cytalix.uselib.bianjava.MomentEntity

class MomentContentClickListener(
    private val moment: MomentEntity,
    private val adapter: MomentListAdapter,
    private val holder: BaseListAdapter.BindingViewHolder<*>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val content = moment.content.trimText()
        if (!(content.contains("http://")
                || content.contains("https://")
                || content.contains("www.")
                || content.contains(".com"))
        ) {
            adapter.itemClickListener.onItemClick(holder.bindingAdapterPosition, v.id)
        }
    }
}
