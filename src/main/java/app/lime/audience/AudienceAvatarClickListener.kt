/*
 * Forwards an audience avatar tap to the adapter's itemClickListener with the holder's current
 * position, and does nothing for mysterious members.
 */
package app.lime.audience

import android.view.View
import app.base.BaseListAdapter.BindingViewHolder
import com.cytalix.uselib.bianjava.video.LiMeMember

class AudienceAvatarClickListener(
    val member: LiMeMember,
    val adapter: AudienceListAdapter,
    val holder: BindingViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (member.isMysteriousMan) {
            return
        }
        adapter.itemClickListener.onItemClick(holder.adapterPosition)
    }
}
