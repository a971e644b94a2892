package app.preview

import app.previewcallback.FullPageCallback
import app.previewcallback.PreviewCallback

/**
 * 页面图片数据源
 */
interface PageSource {

    /**
     * 加载预览图
     */
    fun loadPreview(id: Long, callback: PreviewCallback)

    /** 返回页面数据集合 */
    fun getPages(): List<Page>

    /**
     * 加载原始图片
     */
    fun loadFullPage(id: Long, callback: FullPageCallback)

}
