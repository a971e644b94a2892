package app.lime.audience

import android.view.View
import app.base.BaseListAdapter.BindingViewHolder

/** A tap on an anchor photo reports the holder's current adapter position to the adapter's listener. */
class PhotoClickListener(
    private val adapter: MultiAnchorPhotoAdapter,
    private val holder: BindingViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.itemClickListener.onItemClick(holder.adapterPosition)
    }
}
