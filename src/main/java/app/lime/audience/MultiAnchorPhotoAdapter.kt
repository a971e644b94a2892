/*
 * Shows a row of anchor photo URLs and keeps a shared position-to-view map in
 * ImageViewerLauncher.PageViewCache in step with the rows on screen. Bind stores an ImageItem with
 * the position and URL in the row's tag. Attach puts the photo view into the map under that
 * position, and detach removes it, so the map holds only attached views.
 */
package app.lime.audience

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadImageWithOptions
import app.ui.setMarginStart
import app.ui.setMarginStartDp
import com.quadaria.lime_lib.databinding.LimeMultiAnchorPhotoItemBinding
import listener.AnchorActionListener
import com.blankj.utilcode.util.SizeUtils
import app.base.BaseListAdapter
import app.base.BaseListAdapter.BindingViewHolder
import viewer.ImageItem
import viewer.ImageViewerLauncher

class MultiAnchorPhotoAdapter(ctx: Context, val itemClickListener: AnchorActionListener) : BaseListAdapter<String, RecyclerView.ViewHolder>(ctx) {
    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        val binding = LimeMultiAnchorPhotoItemBinding.inflate(inflater, parent, false)
        return BindingViewHolder<LimeMultiAnchorPhotoItemBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BindingViewHolder<LimeMultiAnchorPhotoItemBinding>
        (getItem(position) as String?)?.also { photo->
            ImageItem().also {
                // The position stored here is the key that attach and detach use, so it must be
                // set before the row is attached.
                it.position = vh.adapterPosition.toLong()
                it.url = photo
                vh.itemView.tag = it
            }
            // Loads the image at a fixed 110 by 134 dp size.
            vh.binding.ivPhoto.loadImageWithOptions(photo, optionsChange = { it.override(SizeUtils.dp2px(110f), SizeUtils.dp2px(134f)) })
            // Only the first photo gets a 20 dp start margin; the others are reset to 0 so a
            // reused view doesn't keep it.
            if(position==0){
                vh.binding.ivPhoto.setMarginStartDp(20f)
            }else{
                vh.binding.ivPhoto.setMarginStart(0)
            }
            vh.binding.ivPhoto.setOnClickListener(PhotoClickListener(this, vh))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val vh = holder as BindingViewHolder<LimeMultiAnchorPhotoItemBinding>
        super.onViewAttachedToWindow(vh)
        (vh.itemView.tag as? ImageItem)?.also {
            ImageViewerLauncher.PageViewCache.getOrCreatePageViews().put(it.position, vh.binding.ivPhoto)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val vh = holder as BindingViewHolder<LimeMultiAnchorPhotoItemBinding>
        super.onViewDetachedFromWindow(vh)
        (vh.itemView.tag as? ImageItem)?.also {
            ImageViewerLauncher.PageViewCache.getOrCreatePageViews().remove(it.position)
        }
    }
}
