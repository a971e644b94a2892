/*
 * On tap, opens the image viewer from the adapter's activity at the clicked URL, with the
 * adapter's whole imageUrls list passed alongside it.
 */
package app.chat.message

import android.view.View
import viewer.ImageViewerLauncher

/**
 * 图片预览点击监听器
 * 处理图片点击后的预览查看
 */
class ImagePreviewClickListener(
    val owner: MessageAdapter,
    val imgUrl: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        ImageViewerLauncher.createBuilder(
            owner.getActivity(),
            imgUrl,
            owner.imageUrls
        ).show()
    }
}
