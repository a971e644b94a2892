/*
 * A PageBinder whose two methods return without touching their views, so neither the
 * SubsamplingScaleImageView nor the ImageView receives an image.
 */
package app.preview

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * 默认 PageBinder 实现（空实现）
 */
internal class DefaultPageBinder : PageBinder {

    override fun bindSubsamplingView(subsamplingView: SubsamplingScaleImageView, data: Page, viewHolder: RecyclerView.ViewHolder) {
    }

    override fun bindImageView(view: ImageView, data: Page, viewHolder: RecyclerView.ViewHolder) {
    }

}
