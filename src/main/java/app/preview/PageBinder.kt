package app.preview

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Binder（图片加载器）
 */
interface PageBinder {

    /**
     * 使用 SubsamplingScaleImageView 显示图像时
     */
    fun bindSubsamplingView(subsamplingView: SubsamplingScaleImageView, data: Page, viewHolder: RecyclerView.ViewHolder)

    /**
     * 使用 ImageView 显示图像时
     */
    fun bindImageView(view: ImageView, data: Page, viewHolder: RecyclerView.ViewHolder)

}
