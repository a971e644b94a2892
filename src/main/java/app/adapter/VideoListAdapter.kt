/*
 * Binds video show cards from PP_VideoShowData: line status, avatar, thumbnail, name, age and like
 * count. It also posts a task and sets a click listener on layout_2. Holders are always created as
 * BindingViewHolder over ItemVideoListBinding, and the bind casts back to that type.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cytalix.uilib.databinding.ItemVideoListBinding
import com.cytalix.uselib.bianjava.PP_VideoShowData
import app.base.BaseListAdapter
import app.callbacks.WorkRunnable
import app.ui.loadImage
import app.ui.loadImageWithOptions
import app.display.AnchorActionListener
import app.display.VoiceRoomClickListener

class VideoListAdapter(context: Context,
                       val clickListener: AnchorActionListener): BaseListAdapter<PP_VideoShowData, RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVideoListBinding.inflate(inflater, parent, false)
        return BaseListAdapter.BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as BaseListAdapter.BindingViewHolder<ItemVideoListBinding>
        val data = getItem(position)
        // A null item leaves the row as last bound.
        if(data != null) {
            with(holder1.binding) {
                viewLinestatus.setLine(data.lineStatus)

                ivAvatar.loadImage(data.avartar)
                ivHead.loadImageWithOptions(data.thumb, 173, 210)
                tvName.text = data.name
                // post queues the WorkRunnable on viewL's message queue, so it runs after this
                // bind returns. It receives the whole binding and 7.
                viewL.post(WorkRunnable(this, 7))
                // Age carries a leading comma so it reads after the name, e.g. 25 is shown as ",
                // 25".
                tvAge.text = ", ${data.age}"
                tvLike.text = data.likes.toString()
                // The listener gets this adapter and the holder, not the item, so it has to
                // resolve the data itself.
                layout_2.setOnClickListener(VoiceRoomClickListener(2, this@VideoListAdapter, holder1))
            }
        }
    }
}
